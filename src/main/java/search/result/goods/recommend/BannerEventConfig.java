/*
 * Tracking callback that fills an ad-target builder for a banner shown inside search results and
 * marks it as either an impression or a click. GoodsImageView passes one to its track builder and
 * chooses the action by whether it is reporting exposure or a tap.
 */
package search.result.goods.recommend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class BannerEventConfig extends Lambda implements Function1 {
    public final boolean impression;

    public BannerEventConfig(boolean impression) {
        super(1);
        this.impression = impression;
    }

    /**
     * Untyped entry point that Function1 requires. It casts the argument to AdTarget.Builder, so
     * any other type throws ClassCastException, and it returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((AdTarget.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder adTargetBuilder) {
        adTargetBuilder.setTargetType(TargetType.mall_banner);
        adTargetBuilder.setDisplayStyle(DisplayStyle.banner_in_search_result);
        adTargetBuilder.setAction(this.impression ? ActionType.impression : ActionType.click);
    }
}
