/*
 * Turns a tap on a comment filter tag into a goods-comment target. The action names a re-sort and
 * is chosen by matching the tag id exactly. CommentTrackHelper.trackFilterTagClick adds it as the
 * only section besides the page.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.TargetType;

public final class FilterTagSortTrack extends Lambda implements Function1 {
    public final SkuCommentFilterTag $tag;

    public FilterTagSortTrack(SkuCommentFilterTag skuCommentFilterTag) {
        super(1);
        this.$tag = skuCommentFilterTag;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AdTarget.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.mall_goods_comment);
        ActionType actionType;
        // The id must not be null, since a switch on a null String throws NullPointerException
        // before any case is tried.
        String id = this.$tag.getId();
        // Five ids are matched exactly. The second listed id and any unmatched id both give
        // search_resort_by_ai, so an unknown tag id still produces an action without error.
        switch (id) {
            case "买过":
                actionType = ActionType.search_resort_by_purchasable;
                break;
            case "全部":
                actionType = ActionType.search_resort_by_ai;
                break;
            case "好评":
                actionType = ActionType.search_resort_by_positive;
                break;
            case "差评":
                actionType = ActionType.search_resort_by_negative;
                break;
            case "最新":
                actionType = ActionType.search_resort_by_create_time;
                break;
            default:
                actionType = ActionType.search_resort_by_ai;
                break;
        }
        // Exactly one branch always assigns actionType, so the action is set on every call.
        adTargetBuilder.setAction(actionType);
    }
}
