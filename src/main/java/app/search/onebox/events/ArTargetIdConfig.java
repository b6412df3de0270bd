/*
 * Copies the onebox item's id into the ad-track section, using the same AR test that makes
 * ArMakeupClickConfig choose ar_makeup_target.
 */
package app.search.onebox.events;

import lanbevio.search.model.OneBoxItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.AdTrackBuilder;

public final class ArTargetIdConfig extends Lambda<Unit> implements Function1<AdTrackBuilder, Unit> {
    public final OneBoxItem item;

    public ArTargetIdConfig(OneBoxItem oneBoxItem) {
        super(1);
        this.item = oneBoxItem;
    }

    @Override
    public final Unit invoke(AdTrackBuilder builder) {
        // 判断是否点击 ar
        if (this.item.getShowAR() && this.item.getAction().length() > 0) {
            // When the test fails, no id is set on the builder.
            builder.setId(this.item.getId());
        }
        return Unit.INSTANCE;
    }
}
