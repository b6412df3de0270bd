/*
 * Stateless callback that marks an ad-target builder with the clear-search-history action. Unlike
 * the impression builders it sets neither a target type nor a display style, and trackClearHistory
 * uses its shared INSTANCE.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearHistoryTrackBuilder extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public static final ClearHistoryTrackBuilder INSTANCE = new ClearHistoryTrackBuilder();

    public ClearHistoryTrackBuilder() {
        super(1);
    }

    public Unit invoke(AdTargetBuilder receiver) {
        receiver.setActionType(ActionType.clear_search_history_words);
        return Unit.INSTANCE;
    }
}
