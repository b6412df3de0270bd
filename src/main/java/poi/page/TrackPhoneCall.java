/*
 * Stateless ad-target block for trackTelephoneCall, marking a call action on the phone number
 * target.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TrackPhoneCall extends Lambda implements Function1 {
    public static final TrackPhoneCall INSTANCE = new TrackPhoneCall();

    public TrackPhoneCall() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // No number or id is attached; the event carries only target, action and the common page
        // data.
        receiver.setTargetType(TargetType.phone_number);
        receiver.setAction(ActionType.call);
    }
}
