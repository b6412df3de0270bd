/*
 * Fills an ad-target section for a search started from a search-params object. It sets target type
 * search_word_target and action search, and picks a display style from the params' word-from
 * string.
 */
package search.brandzone.track;

import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class SearchParamsWordFromTrack extends Lambda implements Function1 {
    public final /* synthetic */ GlobalSearchParams params;

    public SearchParamsWordFromTrack(GlobalSearchParams globalSearchParams) {
        super(1);
        this.params = globalSearchParams;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((AdTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        DisplayStyle displayStyle;
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.search_word_target);
        // getWordFrom must return a non-null value, because hashCode() is called on it directly.
        String wordFrom = this.params.getWordFrom();
        // The hash comparison only narrows the candidates, and equals makes the decision. A
        // different string whose hash happens to match still falls through to the default style.
        int hashCode = wordFrom.hashCode();
        if (hashCode != 951117504) {
            // Only an exact, case-sensitive "trending" gets the trending style. "confirm" and
            // every other value get the confirm style, so the confirm branch and both fallbacks
            // give the same result.
            if (hashCode == 1394955557 && wordFrom.equals("trending")) {
                displayStyle = DisplayStyle.search_word_display_style_trending;
            } else {
                displayStyle = DisplayStyle.search_word_display_style_confirm;
            }
        } else if (wordFrom.equals("confirm")) {
            displayStyle = DisplayStyle.search_word_display_style_confirm;
        } else {
            displayStyle = DisplayStyle.search_word_display_style_confirm;
        }
        adTargetBuilder.setDisplayStyle(displayStyle);
        adTargetBuilder.setAction(ActionType.search);
    }
}
