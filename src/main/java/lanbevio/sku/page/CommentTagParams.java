/*
 * Fills a position builder for a comment keyword: the position is the zero-based index plus one,
 * and the label is the tag's title. SkuTrackHelper.trackCommentKeyword builds one for each keyword
 * it reports.
 */
package lanbevio.sku.page;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class CommentTagParams extends Lambda implements Function1 {
    public final int position;

    public final SkuCommentFilterTag tag;

    @Override
    public Object invoke(Object builder) {
        invoke((PositionBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(PositionBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Shifts to one-based, so keyword index 0 is reported as position 1 and index 5 as
        // position 6.
        builder.setPosition(position + 1);
        builder.setLabel(tag.getTitle());
    }

    public CommentTagParams(int position, SkuCommentFilterTag tag) {
        super(1);
        this.position = position;
        this.tag = tag;
    }
}
