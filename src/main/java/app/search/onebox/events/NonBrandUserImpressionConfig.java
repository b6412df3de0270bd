/*
 * Writes the user id to the plain user section unless the type is exactly "brand_user";
 * logUnfollow attaches it to the unfollow_api event.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.UserBuilder;

public final class NonBrandUserImpressionConfig extends Lambda<Unit> implements Function1<UserBuilder, Unit> {
    public final String type;
    public final String userId;

    public NonBrandUserImpressionConfig(String type, String userId) {
        super(1);
        this.type = type;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(UserBuilder builder) {
        // null and differently cased types count as non-brand and record the id.
        if (!Intrinsics.areEqual(this.type, "brand_user")) {
            builder.setUserId(this.userId);
        }
        return Unit.INSTANCE;
    }
}
