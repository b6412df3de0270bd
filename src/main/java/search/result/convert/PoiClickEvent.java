/*
 * Immutable FollowEventData subtype pairing a PoiClickEventType with an arbitrary payload; the
 * constructor throws on a null type or payload, so both final fields are non-null once built.
 */
package search.result.convert;

import kotlin.jvm.internal.Intrinsics;

public final class PoiClickEvent extends FollowEventData {
    public final Object data;
    public final PoiClickEventType type;

    public PoiClickEvent(PoiClickEventType poiClickEventType, Object data) {
        Intrinsics.checkParameterIsNotNull(poiClickEventType, "type");
        Intrinsics.checkParameterIsNotNull(data, "data");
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
