/*
 * Fills the ad-target section for a mall vendor card in the search onebox, where only the action
 * changes between calls.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class MallVendorImpressionConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean isImpression;

    public MallVendorImpressionConfig(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        builder.setTargetType(TargetType.mall_vendor);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        // true gives impression and false gives click; for example, logMallVendorImpression(id,
        // false) logs a mall_vendor click.
        builder.setAction(this.isImpression ? ActionType.impression : ActionType.click);
        return Unit.INSTANCE;
    }
}
