/*
 * Stateless ad-target block for trackChat, marking a click on the message target; the one INSTANCE
 * is reused by every chat event.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TrackMessage extends Lambda implements Function1 {
    public static final TrackMessage INSTANCE = new TrackMessage();

    public TrackMessage() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Sets no ids; the page data comes from withCommonParams in trackChat.
     */
    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTargetType(TargetType.message_target);
        receiver.setAction(ActionType.click);
    }
}
