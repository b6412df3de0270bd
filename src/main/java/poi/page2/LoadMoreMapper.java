/*
 * Rx mapper that turns each load-more trigger into a LOAD_MORE_NOTE event for the page's event
 * stream.
 */
package poi.page2;

import poi.model.RoomEventType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreMapper implements Function<Unit, Pair<RoomEventType, Unit>> {
    public static final LoadMoreMapper INSTANCE = new LoadMoreMapper();

    @Override
    public final Pair<RoomEventType, Unit> apply(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The input is only null-checked, and every output carries Unit.INSTANCE, so all triggers
        // map to the same pair content.
        return TuplesKt.to(RoomEventType.LOAD_MORE_NOTE, Unit.INSTANCE);
    }
}
