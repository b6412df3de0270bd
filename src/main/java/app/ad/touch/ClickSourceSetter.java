/*
 * A Kotlin one-argument function that TrackEventBuilder.withClickSource runs against a
 * ClickSourceBuilder; it writes the stored position into that builder.
 */
package app.ad.touch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ClickSourceBuilder;

public final class ClickSourceSetter extends Lambda<Unit> implements Function1<ClickSourceBuilder, Unit> {
    public final String position;

    public ClickSourceSetter(String position) {
        super(1);
        this.position = position;
    }

    public final void applyClickSource(ClickSourceBuilder builder) {
        builder.setPosition(position);
    }

    /**
     * Returns Unit.INSTANCE because Kotlin callers expect a Unit result from a Function1.
     */
    @Override
    public Unit invoke(ClickSourceBuilder builder) {
        applyClickSource(builder);
        return Unit.INSTANCE;
    }
}
