/*
 * Copies the user id into the verified-user section for the unfollow_api event, but only when the
 * type is "brand_user"; the user section covers the other types.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.VerifiedUserBuilder;

public final class BrandUserUnfollowConfig extends Lambda<Unit> implements Function1<VerifiedUserBuilder, Unit> {
    public final String type;
    public final String userId;

    public BrandUserUnfollowConfig(String type, String userId) {
        super(1);
        this.type = type;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(VerifiedUserBuilder builder) {
        // For example, type "user" skips this branch, and only the non-brand filler records the
        // id.
        if (Intrinsics.areEqual(this.type, "brand_user")) {
            builder.setUserId(this.userId);
        }
        return Unit.INSTANCE;
    }
}
