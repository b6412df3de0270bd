/*
 * The sole constant for a PoiClickEvent's type.
 */
package search.result.convert;

public enum PoiClickEventType {
    SEARCH_ONEBOX_POI_CLICK
}
