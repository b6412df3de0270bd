/*
 * Rx mapper that turns a surround site and its integer pair into a SURROUND_SITE event carrying
 * only the site.
 */
package poi.page2;

import app.core.search.pages.poi.entities.SurroundSite;
import poi.model.RoomEventType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SiteMapper implements Function<Pair<SurroundSite, Integer>, Pair<RoomEventType, SurroundSite>> {
    public static final SiteMapper INSTANCE = new SiteMapper();

    @Override
    public final Pair<RoomEventType, SurroundSite> apply(Pair<SurroundSite, Integer> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // For an input of (site, 3) the result is (SURROUND_SITE, site), and the integer is
        // dropped.
        return TuplesKt.to(RoomEventType.SURROUND_SITE, it.getFirst());
    }
}
