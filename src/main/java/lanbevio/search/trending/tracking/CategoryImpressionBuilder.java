/*
 * Stateless callback that stamps an ad-target builder as an impression of a search word in the
 * category display style. TrendingImpressionTracker passes the shared INSTANCE when a category
 * block is exposed.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryImpressionBuilder extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public CategoryImpressionBuilder() {
        super(1);
    }

    public Unit invoke(AdTargetBuilder receiver) {
        receiver.setTargetType(TargetType.search_word_target);
        receiver.setDisplayStyle(DisplayStyle.search_word_display_style_category);
        receiver.setActionType(ActionType.impression);
        return Unit.INSTANCE;
    }

    /**
     * Holds no state, so one shared instance can serve every event.
     */
    public static final CategoryImpressionBuilder INSTANCE = new CategoryImpressionBuilder();
}
