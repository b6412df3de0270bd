/*
 * Fills the ad-target part of a tracking event for a search word being shown: target search word,
 * action impression, default search-word display style. The untyped invoke casts its argument to
 * AdTarget.Builder and returns Unit; trackSearchConfig attaches the shared instance.
 */
package lanbevio.search.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class SearchWordImpressionLambda extends Lambda implements Function1 {
    public static final SearchWordImpressionLambda instance = new SearchWordImpressionLambda();

    public SearchWordImpressionLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((AdTarget.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder builder) {
        builder.targetType(TargetType.search_word_target);
        builder.actionType(ActionType.impression);
        builder.displayStyle(DisplayStyle.search_word_display_style_default);
    }
}
