package search.result.convert;

import p.z.c.Intrinsics;

/**
 * Immutable pairing of a POI click type with a payload of any type.
 */
public final class PoiClickEvent extends FollowEventData {
    public final Object data;
    public final PoiClickEventType type;

    public PoiClickEvent(PoiClickEventType poiClickEventType, Object data) {
        Intrinsics.b(poiClickEventType, "type");
        Intrinsics.b(data, "data");
        this.type = poiClickEventType;
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }

    public final PoiClickEventType getType() {
        return this.type;
    }
}
