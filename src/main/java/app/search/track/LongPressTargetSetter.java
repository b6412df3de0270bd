/*
 * Function that marks a GoodsClickTarget as a long-press image search from a note detail and
 * stamps it with the file id held by SearchTracker; endNoteTrack passes its shared INSTANCE to
 * withSearchTarget.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.GoodsClickTarget;
import app.track.event.model.SearchSource;

public final class LongPressTargetSetter extends Lambda<Unit> implements Function1<GoodsClickTarget, Unit> {
    public static final LongPressTargetSetter INSTANCE = new LongPressTargetSetter();

    public LongPressTargetSetter() {
        super(1);
    }

    public final void apply(@NotNull GoodsClickTarget goodsClickTarget) {
        Intrinsics.checkParameterIsNotNull(goodsClickTarget, "$receiver");
        goodsClickTarget.setSearchSource(SearchSource.SEARCH_IMAGE_FROM_NOTE_DETAIL_LONG_PRESS);
        // Reads the static file id each time this runs; endNoteTrack clears that field only after
        // calling track().
        goodsClickTarget.setFileId(SearchTracker.getFileId(SearchTracker.INSTANCE));
    }

    @Override
    public Unit invoke(GoodsClickTarget target) {
        apply(target);
        return Unit.INSTANCE;
    }
}
