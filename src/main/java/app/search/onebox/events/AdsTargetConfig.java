/*
 * Fills the ad-target section of a tracking event for an ads target, where the target type and
 * display style never change and only the action comes from the caller.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class AdsTargetConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final ActionType action;

    public AdsTargetConfig(ActionType action) {
        // Passing 1 gives the Kotlin Lambda base its arity, which matches the single builder
        // argument that invoke takes.
        super(1);
        this.action = action;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        builder.setTargetType(TargetType.ads_target);
        // NoteDataHelper.logEasterEgg passes its easterEggAction straight through to this field.
        builder.setAction(this.action);
        builder.setDisplayStyle(DisplayStyle.middle_entrance);
        return Unit.INSTANCE;
    }
}
