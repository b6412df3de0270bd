/*
 * Maps each PoiFilterType constant to a small case number in four fixed orders, so a switch can
 * read an array by ordinal. Every array is sized to the enum's constant count, and any slot left
 * unset stays 0.
 */
package app.search.poi.filter;

import search.poi.model.PoiFilterType;

/**
 * Ordinal tables for switching over {@link PoiFilterType}, one per order of the cases.
 */
public final class PoiFilterSwitchMap {
    /**
     * This array is created in its initializer, and the other three are created inside the static
     * block before each is filled.
     */
    public static final int[] CITY_REGION_CATEGORY_COMPREHENSIVE = new int[PoiFilterType.values().length];
    public static final int[] CITY_REGION_CATEGORY;
    public static final int[] COMPREHENSIVE_CITY_REGION_CATEGORY;
    public static final int[] COMPREHENSIVE_CITY_REGION_CATEGORY_ALL;

    static {
        CITY_REGION_CATEGORY_COMPREHENSIVE[PoiFilterType.POI_FILTER_TYPE_CITY.ordinal()] = 1;
        CITY_REGION_CATEGORY_COMPREHENSIVE[PoiFilterType.POI_FILTER_TYPE_REGION.ordinal()] = 2;
        CITY_REGION_CATEGORY_COMPREHENSIVE[PoiFilterType.POI_FILTER_TYPE_CATEGORY.ordinal()] = 3;
        CITY_REGION_CATEGORY_COMPREHENSIVE[PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE.ordinal()] = 4;
        // COMPREHENSIVE and ALL get no entry here, so looking up POI_FILTER_TYPE_COMPREHENSIVE
        // returns 0.
        CITY_REGION_CATEGORY = new int[PoiFilterType.values().length];
        CITY_REGION_CATEGORY[PoiFilterType.POI_FILTER_TYPE_CITY.ordinal()] = 1;
        CITY_REGION_CATEGORY[PoiFilterType.POI_FILTER_TYPE_REGION.ordinal()] = 2;
        CITY_REGION_CATEGORY[PoiFilterType.POI_FILTER_TYPE_CATEGORY.ordinal()] = 3;
        COMPREHENSIVE_CITY_REGION_CATEGORY = new int[PoiFilterType.values().length];
        COMPREHENSIVE_CITY_REGION_CATEGORY[PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE.ordinal()] = 1;
        COMPREHENSIVE_CITY_REGION_CATEGORY[PoiFilterType.POI_FILTER_TYPE_CITY.ordinal()] = 2;
        COMPREHENSIVE_CITY_REGION_CATEGORY[PoiFilterType.POI_FILTER_TYPE_REGION.ordinal()] = 3;
        COMPREHENSIVE_CITY_REGION_CATEGORY[PoiFilterType.POI_FILTER_TYPE_CATEGORY.ordinal()] = 4;
        COMPREHENSIVE_CITY_REGION_CATEGORY_ALL = new int[PoiFilterType.values().length];
        COMPREHENSIVE_CITY_REGION_CATEGORY_ALL[PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE.ordinal()] = 1;
        COMPREHENSIVE_CITY_REGION_CATEGORY_ALL[PoiFilterType.POI_FILTER_TYPE_CITY.ordinal()] = 2;
        COMPREHENSIVE_CITY_REGION_CATEGORY_ALL[PoiFilterType.POI_FILTER_TYPE_REGION.ordinal()] = 3;
        COMPREHENSIVE_CITY_REGION_CATEGORY_ALL[PoiFilterType.POI_FILTER_TYPE_CATEGORY.ordinal()] = 4;
        // Only this table numbers POI_FILTER_TYPE_ALL, as 5, and the other three leave it at 0.
        // Any constant not named in a table, including one newly added to PoiFilterType, reads 0
        // there.
        COMPREHENSIVE_CITY_REGION_CATEGORY_ALL[PoiFilterType.POI_FILTER_TYPE_ALL.ordinal()] = 5;
    }
}
