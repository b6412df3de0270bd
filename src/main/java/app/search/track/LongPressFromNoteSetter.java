/*
 * Function that marks a GoodsClickTarget as a long-press image search from a note detail and
 * stamps it with the file id held by SearchTracker; trackGoodsAction passes its shared INSTANCE to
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

public final class LongPressFromNoteSetter extends Lambda<Unit> implements Function1<GoodsClickTarget, Unit> {
    public static final LongPressFromNoteSetter INSTANCE = new LongPressFromNoteSetter();

    public LongPressFromNoteSetter() {
        super(1);
    }

    public final void apply(@NotNull GoodsClickTarget goodsClickTarget) {
        Intrinsics.checkParameterIsNotNull(goodsClickTarget, "$receiver");
        goodsClickTarget.setSearchSource(SearchSource.SEARCH_IMAGE_FROM_NOTE_DETAIL_LONG_PRESS);
        // Reads the static file id each time this runs, so it carries the value from the latest
        // startSearchByImage, or the empty value after endNoteTrack.
        goodsClickTarget.setFileId(SearchTracker.getFileId(SearchTracker.INSTANCE));
    }

    @Override
    public Unit invoke(GoodsClickTarget target) {
        apply(target);
        return Unit.INSTANCE;
    }
}
