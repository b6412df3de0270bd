/*
 * Sets the plain user id for any type other than "brand_user", and logFollow pairs it with
 * BrandUserFollowTargetConfig so the id reaches one section only.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.UserBuilder;

public final class NonBrandUserFollowTargetConfig extends Lambda<Unit> implements Function1<UserBuilder, Unit> {
    public final String type;
    public final String userId;

    public NonBrandUserFollowTargetConfig(String type, String userId) {
        super(1);
        this.type = type;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(UserBuilder builder) {
        // For example, type "user" sets the id here, while "brand_user" leaves it unset.
        if (!Intrinsics.areEqual(this.type, "brand_user")) {
            builder.setUserId(this.userId);
        }
        return Unit.INSTANCE;
    }
}
