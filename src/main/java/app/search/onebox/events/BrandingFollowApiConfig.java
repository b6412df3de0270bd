/*
 * Fills the ad-target section for a follow_api event from the search onebox. The action and
 * display style are fixed, and the user type decides the target type.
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

public final class BrandingFollowApiConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final String type;

    public BrandingFollowApiConfig(String type) {
        super(1);
        this.type = type;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        // "brand_user" gives branding_user; any other value, null included, falls back to user
        // because areEqual never throws on null.
        builder.setTargetType(Intrinsics.areEqual(this.type, "brand_user") ? TargetType.branding_user : TargetType.user);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        builder.setAction(ActionType.follow_api);
        return Unit.INSTANCE;
    }
}
