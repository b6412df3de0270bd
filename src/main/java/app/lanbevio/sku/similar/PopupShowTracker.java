/*
 * A shared callback that marks an AdTargetBuilder as a popup_show action on the spv_list_page
 * target. SkuTrackHelper.trackPopupShow uses it as the target of the event it sends.
 */
package app.lanbevio.sku.similar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class PopupShowTracker extends Lambda implements Function1 {
    public static final PopupShowTracker INSTANCE = new PopupShowTracker();

    public PopupShowTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // This bridge casts the untyped argument to AdTargetBuilder and returns Unit, so a wrong
        // argument type fails with ClassCastException.
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTarget(TargetType.spv_list_page_target);
        receiver.setAction(ActionType.popup_show);
    }
}
