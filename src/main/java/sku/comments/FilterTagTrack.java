/*
 * Fills the position section for a keyword filter tag with the tag's title and its one-based place
 * in the filter row. CommentTrackHelper.trackFilterTag builds one per reported tag.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Position;

public final class FilterTagTrack extends Lambda implements Function1 {
    public final SkuCommentFilterTag $tag;
    /**
     * Holds the zero-based tag index passed by trackFilterTag; index 2 is reported as position 3.
     */
    public final int $type;

    public FilterTagTrack(SkuCommentFilterTag skuCommentFilterTag, int i) {
        super(1);
        this.$tag = skuCommentFilterTag;
        this.$type = i;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Position.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Position.Builder positionBuilder) {
        Intrinsics.checkParameterIsNotNull(positionBuilder, "$receiver");
        positionBuilder.setTitle(this.$tag.getTitle()); // 评论关键词筛选标签标题
        positionBuilder.setPosition(this.$type + 1); // 评论关键词筛选标签顺序
    }
}
