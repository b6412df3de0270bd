/*
 * Stateless callback that stamps an ad-target builder as an impression of a search word in the
 * popularity-list display style. trackWordClick attaches the shared INSTANCE, so each exposed
 * TrendingBoardItem is reported with this style.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopularityImpressionBuilder extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public PopularityImpressionBuilder() {
        super(1);
    }

    public Unit invoke(AdTargetBuilder receiver) {
        receiver.setTargetType(TargetType.search_word_target);
        receiver.setActionType(ActionType.impression);
        receiver.setDisplayStyle(DisplayStyle.popularity_list);
        return Unit.INSTANCE;
    }

    public static final PopularityImpressionBuilder INSTANCE = new PopularityImpressionBuilder();
}
