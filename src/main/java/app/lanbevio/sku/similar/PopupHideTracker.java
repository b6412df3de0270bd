package app.lanbevio.sku.similar;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import track.platform.data.model.ActionType;
import track.platform.data.model.AdTargetBuilder;
import track.platform.data.model.TargetType;

/**
 * Shared, stateless target config: hide action on the list page target, even though the event's
 * page is spv_page.
 */
public final class PopupHideTracker extends Lambda implements Function1 {
    public static final PopupHideTracker INSTANCE = new PopupHideTracker();

    public PopupHideTracker() {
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
        receiver.setAction(ActionType.popup_hide);
    }
}
