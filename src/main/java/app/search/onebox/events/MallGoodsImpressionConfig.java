/*
 * Fills the ad-target section for a mall goods card in the search onebox, where the target type
 * and display style stay fixed and a flag picks the action.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class MallGoodsImpressionConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean isImpression;

    public MallGoodsImpressionConfig(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        builder.setTargetType(TargetType.mall_goods);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        // true records impression and false records click, so logGoodsImpression uses this one
        // class for both events.
        builder.setAction(this.isImpression ? ActionType.impression : ActionType.click);
        return Unit.INSTANCE;
    }
}
