/*
 * Rx mapper that tags a site filter selection, a tag and integer pair, with FILTER_SURROUND_SITE
 * for the page's event stream.
 */
package poi.page2;

import poi.model.RoomEventType;
import poi.model.SiteFilterTag;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilterMapper implements Function<Pair<SiteFilterTag, Integer>, Pair<RoomEventType, Pair<SiteFilterTag, Integer>>> {
    /**
     * Stateless, so one shared instance can serve every stream.
     */
    public static final FilterMapper INSTANCE = new FilterMapper();

    @Override
    public final Pair<RoomEventType, Pair<SiteFilterTag, Integer>> apply(Pair<SiteFilterTag, Integer> it) {
        // A null input throws. Otherwise the same pair object becomes the payload, so its tag and
        // integer arrive as given.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TuplesKt.to(RoomEventType.FILTER_SURROUND_SITE, it);
    }
}
