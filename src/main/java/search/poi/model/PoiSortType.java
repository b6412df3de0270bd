/*
 * Lists the POI search sort orders, each holding a lowercase string code returned by getStrValue,
 * such as "distance".
 */
package search.poi.model;

/**
 * POI 搜索，排序方式
 */
public enum PoiSortType {
    // 综合
    POI_SORT_TYPE_SMART("smart"),
    // 热门
    POI_SORT_TYPE_HOT("hot"),
    // 距离
    POI_SORT_TYPE_DISTANCE("distance");

    public final String strValue;

    PoiSortType(String strValue) {
        this.strValue = strValue;
    }

    public final String getStrValue() {
        return strValue;
    }
}
