/*
 * Immutable event that carries a FollowEventType and an untyped payload; both fields are set once
 * in the constructor and are also exposed through getters.
 */
package search.result.convert;

public final class FollowEvent extends FollowEventData {
    public final FollowEventType type;
    public final Object data;

    public FollowEvent(FollowEventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    public final FollowEventType getType() {
        return this.type;
    }

    public final Object getData() {
        return this.data;
    }
}
