/*
 * Event whose type and payload are public mutable fields with no constructor, so both stay null
 * until assigned.
 */
package search.result.convert;

public final class OneboxStoreEvent extends FollowEventData {
    public OneboxStoreEventType type;
    public Object data;

    public final Object getData() {
        return this.data;
    }

    public final OneboxStoreEventType getType() {
        return this.type;
    }

}
