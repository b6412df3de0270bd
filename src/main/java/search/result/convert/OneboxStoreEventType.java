/*
 * Event type held in OneboxStoreEvent.type; only one constant exists.
 */
package search.result.convert;

public enum OneboxStoreEventType {
    SEARCH_ONEBOX_STORE_CLICK
}
