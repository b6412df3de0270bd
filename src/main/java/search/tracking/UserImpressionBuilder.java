/*
 * Fills the ad-target block of a user event with the user target type and the auto-complete
 * display style. The action type depends on the flag given at construction.
 */
package search.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class UserImpressionBuilder extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public final boolean isImpression;

    public UserImpressionBuilder(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    @Override
    public Unit invoke(AdTargetBuilder adTargetBuilder) {
        AdTargetBuilder adTargetBuilder2 = adTargetBuilder;
        Intrinsics.checkParameterIsNotNull(adTargetBuilder2, "$receiver");
        adTargetBuilder2.setTargetType(TargetType.user);
        adTargetBuilder2.setDisplayStyle(DisplayStyle.search_word_display_style_auto_complete);
        // ExposureCallback passes true, which gives the impression action; false gives the search
        // action.
        adTargetBuilder2.setActionType(this.isImpression ? ActionType.impression : ActionType.search);
        return Unit.INSTANCE;
    }
}
