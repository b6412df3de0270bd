/*
 * Fills the ad-target section for the answer to an unfollow prompt in the search onebox, taking
 * the target type from the user type and the action from isCancel.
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

public final class BrandingUnfollowConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean isCancel;
    public final String type;

    public BrandingUnfollowConfig(String type, boolean isCancel) {
        super(1);
        this.type = type;
        this.isCancel = isCancel;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        // The null-safe areEqual check sends a null or unknown type to user, and only "brand_user"
        // to branding_user.
        builder.setTargetType(Intrinsics.areEqual(this.type, "brand_user") ? TargetType.branding_user : TargetType.user);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        // true records unfollow_cancel; false records unfollow_confirm, so the two outcomes never
        // share an action.
        builder.setAction(this.isCancel ? ActionType.unfollow_cancel : ActionType.unfollow_confirm);
        return Unit.INSTANCE;
    }
}
