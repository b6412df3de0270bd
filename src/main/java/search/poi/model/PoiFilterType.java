/*
 * Lists the POI search filter categories, each holding an uppercase string code returned by
 * getStrValue, such as "REGION" for the region filter.
 */
package search.poi.model;

/**
 * POI 搜索，筛选分类
 */
public enum PoiFilterType {
    // 综合
    POI_FILTER_TYPE_COMPREHENSIVE("COMPREHENSIVE"),
    // 区域范围
    POI_FILTER_TYPE_REGION("REGION"),
    // 城市范围
    POI_FILTER_TYPE_CITY("CITY"),
    // 分类
    POI_FILTER_TYPE_CATEGORY("CATEGORY"),
    // 全部筛选条件
    POI_FILTER_TYPE_ALL("ALL");

    public final String strValue;

    PoiFilterType(String strValue) {
        this.strValue = strValue;
    }

    public final String getStrValue() {
        return strValue;
    }
}
