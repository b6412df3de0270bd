/*
 * Marks the target of a tracking event as a goods comment. It picks impression or click from a
 * flag captured at construction, and CommentTrackHelper.trackComment adds it as the ad-target
 * section.
 */
package sku.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.TargetType;

public final class CommentImpressionTrack extends Lambda implements Function1 {
    /**
     * True gives ActionType.impression and false gives ActionType.click; the exposure callback in
     * CommentTrackHelper.bindExposure always passes true.
     */
    public final boolean $isImpression;

    public CommentImpressionTrack(boolean z) {
        super(1);
        this.$isImpression = z;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AdTarget.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.mall_goods_comment);
        // Target type and action are set together, so a comment event never carries one without
        // the other.
        adTargetBuilder.setAction(this.$isImpression ? ActionType.impression : ActionType.click);
    }
}
