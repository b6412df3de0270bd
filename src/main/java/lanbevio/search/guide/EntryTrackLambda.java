/*
 * Fills the ad-target part of a tracking event for a tap on the search entry: target search entry,
 * action goto page, end type goto by click. The untyped invoke casts its argument to
 * AdTarget.Builder and returns Unit; trackEntry attaches the shared instance.
 */
package lanbevio.search.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdEndType;
import app.track.event.model.AdTarget;
import app.track.event.model.TargetType;

public final class EntryTrackLambda extends Lambda implements Function1 {
    public static final EntryTrackLambda instance = new EntryTrackLambda();

    public EntryTrackLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((AdTarget.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder builder) {
        builder.targetType(TargetType.search_entry_target);
        builder.actionType(ActionType.goto_page);
        builder.adEndType(AdEndType.goto_by_click);
    }
}
