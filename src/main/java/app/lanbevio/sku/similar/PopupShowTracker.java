package app.lanbevio.sku.similar;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import track.platform.data.model.ActionType;
import track.platform.data.model.AdTargetBuilder;
import track.platform.data.model.TargetType;

/**
 * Shared, stateless target config: show action on the list page target; matches PopupHideTracker
 * apart from the action.
 */
public final class PopupShowTracker extends Lambda implements Function1 {
    public static final PopupShowTracker INSTANCE = new PopupShowTracker();

    public PopupShowTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.a;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setTarget(TargetType.spv_list_page_target);
        receiver.setAction(ActionType.popup_show);
    }
}
