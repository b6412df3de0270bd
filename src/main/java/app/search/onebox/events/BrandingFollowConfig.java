/*
 * Fills the ad-target section for a follow toggle in the search onebox, choosing the target type
 * from the user type and the action from the isFollow flag.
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

public final class BrandingFollowConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean isFollow;
    public final String type;

    public BrandingFollowConfig(String type, boolean isFollow) {
        super(1);
        this.type = type;
        this.isFollow = isFollow;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        // Only the exact string "brand_user" yields branding_user, and every other type, including
        // null, yields user.
        builder.setTargetType(Intrinsics.areEqual(this.type, "brand_user") ? TargetType.branding_user : TargetType.user);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        // true records follow; false records unfollow_attempt instead of a follow.
        builder.setAction(this.isFollow ? ActionType.follow : ActionType.unfollow_attempt);
        return Unit.INSTANCE;
    }
}
