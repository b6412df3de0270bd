/*
 * Rx mapper that tags a title string with SURROUND_SITE_TITLE for the page's event stream.
 */
package poi.page2;

import poi.model.RoomEventType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class TitleMapper implements Function<String, Pair<RoomEventType, String>> {
    public static final TitleMapper INSTANCE = new TitleMapper();

    @Override
    public final Pair<RoomEventType, String> apply(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A null title throws; any other string is passed through unchanged.
        return TuplesKt.to(RoomEventType.SURROUND_SITE_TITLE, it);
    }
}
