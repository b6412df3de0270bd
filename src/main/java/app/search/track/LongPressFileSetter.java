/*
 * Function that marks a GoodsClickTarget as a long-press image search from a note detail and sets
 * the file id captured at construction; startSearchByImage builds one with its own fileId
 * argument.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.GoodsClickTarget;
import app.track.event.model.SearchSource;

public final class LongPressFileSetter extends Lambda<Unit> implements Function1<GoodsClickTarget, Unit> {
    public final String fileId;

    public LongPressFileSetter(String fileId) {
        super(1);
        this.fileId = fileId;
    }

    public final void apply(@NotNull GoodsClickTarget goodsClickTarget) {
        Intrinsics.checkParameterIsNotNull(goodsClickTarget, "$receiver");
        goodsClickTarget.setSearchSource(SearchSource.SEARCH_IMAGE_FROM_NOTE_DETAIL_LONG_PRESS);
        // Uses the captured value rather than SearchTracker.fileId, so the result does not depend
        // on when the static field is set or cleared.
        goodsClickTarget.setFileId(this.fileId);
    }

    @Override
    public Unit invoke(GoodsClickTarget target) {
        apply(target);
        return Unit.INSTANCE;
    }
}
