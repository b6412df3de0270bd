/*
 * Fills the ad-target section for a brand or user card in the search onebox, so that one class
 * logs both impressions and clicks, selected by a flag.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class BrandingImpressionConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean isImpression;
    public final String type;

    public BrandingImpressionConfig(String type, boolean isImpression) {
        super(1);
        this.type = type;
        this.isImpression = isImpression;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        // "brand_user" maps to branding_user; all other types, null included, map to user through
        // the null-safe comparison.
        builder.setTargetType(Intrinsics.areEqual(this.type, "brand_user") ? TargetType.branding_user : TargetType.user);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        // true records impression and false records click; for example, ("brand_user", false)
        // gives a branding_user click.
        builder.setAction(this.isImpression ? ActionType.impression : ActionType.click);
        return Unit.INSTANCE;
    }
}
