/*
 * Fills the ad-target section for a click on a onebox item, always with the click action and the
 * search_onebox style, and picks the target type from the item's AR fields.
 */
package app.search.onebox.events;

import lanbevio.search.model.OneBoxItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class ArMakeupClickConfig extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final OneBoxItem item;

    public ArMakeupClickConfig(OneBoxItem oneBoxItem) {
        super(1);
        this.item = oneBoxItem;
    }

    @Override
    public final Unit invoke(AdTargetBuilder builder) {
        // Only an item with showAR true and a non-empty action becomes ar_makeup_target. For
        // example, showAR false gives tag without the action ever being read, and showAR true with
        // an empty action also gives tag.
        builder.setTargetType(!this.item.getShowAR() ? TargetType.tag : this.item.getAction().length() > 0 ? TargetType.ar_makeup_target : TargetType.tag);
        builder.setDisplayStyle(DisplayStyle.search_onebox);
        builder.setAction(ActionType.click);
        return Unit.INSTANCE;
    }
}
