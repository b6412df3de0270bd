/*
 * Writes the given id as the user id of a user-id-track section, with no condition;
 * logMallVendorImpression uses it to carry the vendor id.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.UserIdTrackBuilder;

public final class IdConfig extends Lambda<Unit> implements Function1<UserIdTrackBuilder, Unit> {
    public final String id;

    public IdConfig(String id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Unit invoke(UserIdTrackBuilder builder) {
        builder.setUserId(this.id);
        return Unit.INSTANCE;
    }
}
