/*
 * Fills the page section of an event with the notes search-result page type and keeps no state.
 * SearchTracker.trackTabClick passes the shared INSTANCE. The untyped invoke casts its argument to
 * PageEventBuilder and returns Unit.
 */
package search.brandzone.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class NotesResultTrack extends Lambda implements Function1 {
    public static final NotesResultTrack INSTANCE = new NotesResultTrack();

    public NotesResultTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((PageEventBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEventBuilder pageEventBuilder) {
        Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
        pageEventBuilder.setPageType(PageType.search_result_notes);
    }
}
