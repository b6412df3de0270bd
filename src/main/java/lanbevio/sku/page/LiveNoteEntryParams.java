/*
 * Fills a user-track builder with a live room id and the anchor's user id, both stored at
 * construction. SkuTrackHelper.trackLiveRoomEntry creates it for the impression event, and
 * LiveNoteParams fills the same two fields for the click event.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.UserTrackBuilder;

public final class LiveNoteEntryParams extends Lambda implements Function1 {
    public final String liveId;

    public final String anchorId;

    @Override
    public Object invoke(Object builder) {
        invoke((UserTrackBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(UserTrackBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setRoomId(liveId);
        builder.setUserId(anchorId);
    }

    public LiveNoteEntryParams(String liveId, String anchorId) {
        super(1);
        this.liveId = liveId;
        this.anchorId = anchorId;
    }
}
