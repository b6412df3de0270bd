package app.lanbevio.sku.similar;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import track.platform.data.model.ActionType;
import track.platform.data.model.AdTargetBuilder;
import track.platform.data.model.DisplayStyle;
import track.platform.data.model.TargetType;

/**
 * Shared, stateless target config for sort events: channel tab target, channel tab action, and the
 * chosen variant popup display style.
 */
public final class ChannelTabTracker extends Lambda implements Function1 {
    public static final ChannelTabTracker INSTANCE = new ChannelTabTracker();

    public ChannelTabTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.a;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setTarget(TargetType.channel_tab_target);
        receiver.setAction(ActionType.goto_channel_tab);
        receiver.setDisplayStyle(DisplayStyle.goods_chosen_variant_popup);
    }
}
