/*
 * Fills an ad-target builder with the search_word_target target, the impression action and a fixed
 * display style. SkuTrackHelper.trackTagScore uses the shared INSTANCE with a TagIndexParams
 * position, so index 0 arrives as position 1.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class SearchWordDisplayParams extends Lambda implements Function1 {
    public static final SearchWordDisplayParams INSTANCE =
            new SearchWordDisplayParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.search_word_target);
        builder.setAction(ActionType.impression);
        // Apart from SplImpressionParams, this is the only ad-target filler in the package that
        // also sets a display style.
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_word);
    }

    public SearchWordDisplayParams() {
        super(1);
    }
}
