/*
 * Immutable FollowEventData subtype pairing a MovieClickEventType with an arbitrary payload; the
 * constructor throws if either is null, so both getters return what was passed in.
 */
package search.result.convert;

import kotlin.jvm.internal.Intrinsics;

public final class MovieClickEvent extends FollowEventData {
    public final Object data;
    public final MovieClickEventType type;

    public MovieClickEvent(MovieClickEventType type, Object data) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.type = type;
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }

    public final MovieClickEventType getType() {
        return this.type;
    }
}
