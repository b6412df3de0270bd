/*
 * Fills the ad-target block of a word event with the search-word target type, the auto-complete
 * display style and the impression action. It is stateless, so trackWordClick passes the shared
 * INSTANCE.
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

public final class SearchWordImpression extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public static final SearchWordImpression INSTANCE = new SearchWordImpression();

    public SearchWordImpression() {
        super(1);
    }

    @Override
    public Unit invoke(AdTargetBuilder adTargetBuilder) {
        AdTargetBuilder adTargetBuilder2 = adTargetBuilder;
        Intrinsics.checkParameterIsNotNull(adTargetBuilder2, "$receiver");
        // The auto-complete display style is also used by UserImpressionBuilder; only the target
        // type differs between the two.
        adTargetBuilder2.setTargetType(TargetType.search_word_target);
        adTargetBuilder2.setDisplayStyle(DisplayStyle.search_word_display_style_auto_complete);
        adTargetBuilder2.setActionType(ActionType.impression);
        return Unit.INSTANCE;
    }
}
