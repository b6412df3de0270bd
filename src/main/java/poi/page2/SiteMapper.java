package poi.page2;

import poi.model.PoiHotelItem;
import poi.model.RoomEventType;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tags a hotel item as a SURROUND_SITE event. Only the item is kept; the Integer in the input pair
 * is dropped.
 */
public final class SiteMapper implements Function<Pair<PoiHotelItem, Integer>, Pair<RoomEventType, PoiHotelItem>> {
    public static final SiteMapper INSTANCE = new SiteMapper();

    @Override
    public final Pair<RoomEventType, PoiHotelItem> apply(Pair<PoiHotelItem, Integer> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TuplesKt.to(RoomEventType.SURROUND_SITE, it.getFirst());
    }
}
