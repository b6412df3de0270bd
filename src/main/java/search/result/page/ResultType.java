/*
 * Lists the result tabs, each with its name as strValue, which is set once in the constructor and
 * read through the field or getStrValue.
 */
package search.result.page;

/**
 * The tabs of the search result page; strValue is the tab's name, the same as in SearchPages.
 */
public enum ResultType {
    RESULT_NOTE("notes"),
    RESULT_GOODS("goods"),
    RESULT_SKU("entity_goods"),
    RESULT_USER("users"),
    RESULT_POI("poi");

    public final String strValue;

    ResultType(String strValue) {
        this.strValue = strValue;
    }

    public final String getStrValue() {
        return this.strValue;
    }
}
