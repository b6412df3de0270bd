/*
 * Copies the store id from a search-params object, captured at construction, into the section
 * built by UserIdTrackBuilder. The id is read when invoke runs, so it is whatever value the params
 * hold at that moment. SearchTracker.trackSearch passes this filler to trackShopBlock.
 */
package search.brandzone.track;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.UserIdTrackBuilder;

public final class StoreIdTrack extends Lambda implements Function1 {
    public final /* synthetic */ GlobalSearchParams params;

    public StoreIdTrack(GlobalSearchParams globalSearchParams) {
        super(1);
        this.params = globalSearchParams;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((UserIdTrackBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(UserIdTrackBuilder userIdTrackBuilder) {
        Intrinsics.checkParameterIsNotNull(userIdTrackBuilder, "$receiver");
        userIdTrackBuilder.setStoreId(this.params.getStoreId());
    }
}
