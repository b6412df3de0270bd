/*
 * Event whose data and eventType fields are public, mutable and null until assigned; no
 * constructor sets them.
 */
package search.result.convert;

public final class GoodsDetailEvent extends FollowEventData {
    public Object data;
    public GoodsDetailEventType eventType;

    public final Object getData() {
        return this.data;
    }

    public final GoodsDetailEventType getEventType() {
        return this.eventType;
    }
}
