/*
 * Stateless Rx mapper that pairs a filter-tag and count pair with RoomEventType.FILTER_NOTE,
 * giving a nested pair keyed by event type.
 */
package poi.page2;

import poi.model.PoiFilterTag;
import poi.model.RoomEventType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class CollectNoteFilterMapper<T, R> implements Function<T, R> {
    public static final CollectNoteFilterMapper INSTANCE = new CollectNoteFilterMapper();

    public final Pair<RoomEventType, Pair<PoiFilterTag, Integer>> apply(Pair<PoiFilterTag, Integer> pair) {
        return TuplesKt.to(RoomEventType.FILTER_NOTE, pair);
    }

    @Override
    public Object apply(Object obj) {
        // Erased bridge method; a non-Pair input throws ClassCastException.
        return apply((Pair<PoiFilterTag, Integer>) obj);
    }
}
