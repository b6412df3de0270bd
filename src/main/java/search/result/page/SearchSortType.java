/*
 * Each note sort order paired with the string it is sent as; the constants keep their declared
 * order, so DEFAULT has ordinal 0 and HOT ordinal 3.
 */
package search.result.page;

/**
 * The sort orders of the note results; strValue is the "sort" value the notes search sends
 * (DEFAULT sends none and leaves the server's order).
 */
public enum SearchSortType {
    DEFAULT(""),
    COMPREHENSIVE("general"),
    TIME("time_descending"),
    HOT("popularity_descending");

    public final String strValue;

    SearchSortType(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Returns the same string as the public strValue field.
     */
    public final String getStrValue() {
        return this.strValue;
    }
}
