/*
 * Fills the ad-detail section with an easter-egg id and marks the ad as a picture ad through
 * ADS_TYPE_PIC; logEasterEgg uses it.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.AdDetailBuilder;
import app.track.event.model.AdsType;

public final class EasterEggConfig extends Lambda<Unit> implements Function1<AdDetailBuilder, Unit> {
    public final String easterEggId;

    public EasterEggConfig(String easterEggId) {
        super(1);
        this.easterEggId = easterEggId;
    }

    @Override
    public final Unit invoke(AdDetailBuilder builder) {
        // The id is passed through exactly as given, with no check or conversion.
        builder.setId(this.easterEggId);
        builder.setType(AdsType.ADS_TYPE_PIC);
        return Unit.INSTANCE;
    }
}
