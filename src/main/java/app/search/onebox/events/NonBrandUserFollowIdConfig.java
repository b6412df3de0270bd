/*
 * Puts the user id into the plain user section for every type except "brand_user", the reverse of
 * BrandUserFollowIdConfig.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.UserBuilder;

public final class NonBrandUserFollowIdConfig extends Lambda<Unit> implements Function1<UserBuilder, Unit> {
    public final String type;
    public final String userId;

    public NonBrandUserFollowIdConfig(String type, String userId) {
        super(1);
        this.type = type;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(UserBuilder builder) {
        // A null type passes this negated null-safe check, so its id is recorded here.
        if (!Intrinsics.areEqual(this.type, "brand_user")) {
            builder.setUserId(this.userId);
        }
        return Unit.INSTANCE;
    }
}
