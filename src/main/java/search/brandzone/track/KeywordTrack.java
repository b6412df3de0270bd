/*
 * Fills the common section of an event from a search-params object captured at construction. It
 * writes the current session id as the search id, and writes the params' keyword as both the
 * keyword and the original keyword.
 */
package search.brandzone.track;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import lanbevio.search.core.SessionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CommonEventBuilder;

public final class KeywordTrack extends Lambda implements Function1 {
    public final /* synthetic */ GlobalSearchParams params;

    public KeywordTrack(GlobalSearchParams globalSearchParams) {
        super(1);
        this.params = globalSearchParams;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((CommonEventBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(CommonEventBuilder commonEventBuilder) {
        Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
        // The session id is read when invoke runs, not when this object is made, so the event
        // carries whichever session is current when it is built.
        commonEventBuilder.setSearchId(SessionManager.getSessionId());
        commonEventBuilder.setKeyword(this.params.getKeyword());
        commonEventBuilder.setOriginalKeyword(this.params.getKeyword());
    }
}
