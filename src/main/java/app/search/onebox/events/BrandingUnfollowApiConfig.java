/*
 * Fills the ad-target section for an unfollow_api event from the search onebox, where only the
 * target type varies with the user type.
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

public final class BrandingUnfollowApiConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final String type;

    public BrandingUnfollowApiConfig(String type) {
        super(1);
        this.type = type;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        // The same rule as the follow fillers applies: exactly "brand_user" gives branding_user,
        // and anything else gives user.
        builder.setTargetType(Intrinsics.areEqual(this.type, "brand_user") ? TargetType.branding_user : TargetType.user);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        // The action is fixed, so callers cannot change it through this class.
        builder.setAction(ActionType.unfollow_api);
        return Unit.INSTANCE;
    }
}
