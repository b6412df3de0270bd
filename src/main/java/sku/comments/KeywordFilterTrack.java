/*
 * Sets the ad target of keyword filter tag events to the comment keyword filter type. The action
 * comes from a flag captured at construction.
 */
package sku.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.TargetType;

public final class KeywordFilterTrack extends Lambda implements Function1 {
    public final boolean $isImpression;

    public KeywordFilterTrack(boolean z) {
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
        adTargetBuilder.setTargetType(TargetType.comment_keyword_filter_target);
        // The exposure callback reaches this through trackFilterTag with true, giving impression;
        // false gives click.
        adTargetBuilder.setAction(this.$isImpression ? ActionType.impression : ActionType.click);
    }
}
