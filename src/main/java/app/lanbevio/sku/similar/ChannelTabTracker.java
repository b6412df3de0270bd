/*
 * A shared, stateless callback that fills in an AdTargetBuilder for the sort event sent by
 * SkuTrackHelper.trackSort. It sets the channel tab target, the goto_channel_tab action and the
 * goods_chosen_variant_popup display style.
 */
package app.lanbevio.sku.similar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class ChannelTabTracker extends Lambda implements Function1 {
    public static final ChannelTabTracker INSTANCE = new ChannelTabTracker();

    public ChannelTabTracker() {
        super(1);
    }

    /**
     * This is the untyped Function1 entry point. It casts to AdTargetBuilder, so any other
     * argument fails with ClassCastException, and it returns Unit as Kotlin callers expect.
     */
    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setTarget(TargetType.channel_tab_target);
        receiver.setAction(ActionType.goto_channel_tab);
        receiver.setDisplayStyle(DisplayStyle.goods_chosen_variant_popup);
    }
}
