/*
 * Puts the user id into the verified-user section only when the type is exactly "brand_user";
 * NonBrandUserFollowIdConfig handles every other type, so exactly one of the two sections gets the
 * id.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.VerifiedUserBuilder;

public final class BrandUserFollowIdConfig extends Lambda<Unit> implements Function1<VerifiedUserBuilder, Unit> {
    public final String type;
    public final String userId;

    public BrandUserFollowIdConfig(String type, String userId) {
        super(1);
        this.type = type;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(VerifiedUserBuilder builder) {
        // areEqual is null-safe, so a null type skips the id instead of throwing.
        if (Intrinsics.areEqual(this.type, "brand_user")) {
            builder.setUserId(this.userId);
        }
        return Unit.INSTANCE;
    }
}
