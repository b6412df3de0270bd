/*
 * Configures an ad-target tracking builder for a POI item in the search result list. It sets
 * target type poi, display style search_result, and an action of either impression or click,
 * depending on the flag given at construction. PagePresenter.trackNoteClick passes its first
 * argument as that flag.
 */
package app.poi.search;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImpressionClickTrack extends Lambda implements Function1 {
    public final boolean isImpression;

    public ImpressionClickTrack(boolean z) {
        super(1);
        this.isImpression = z;
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.poi);
        // true yields ActionType.impression and false yields ActionType.click; this setup can
        // write no other action.
        adTargetBuilder.setAction(this.isImpression ? ActionType.impression : ActionType.click);
        adTargetBuilder.setDisplayStyle(DisplayStyle.search_result);
    }
}
