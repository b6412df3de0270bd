/*
 * Holds the sort keys as string constants. Getters on one shared instance return the same values
 * as the static fields.
 */
package lanbevio.sku.page;

public final class SortOptions {
    public static final String GENERAL = "general";
    public static final String TIME_DESCENDING = "time_descending";
    public static final String POPULARITY_DESCENDING = "popularity_descending";
    public static final String EMPTY = "";
    /**
     * Only instance; the getters read the static constants and keep no state.
     */
    public static final SortOptions INSTANCE = new SortOptions();

    public final String getEmpty() {
        return EMPTY;
    }

    public final String getGeneral() {
        return GENERAL;
    }

    public final String getPopularityDescending() {
        return POPULARITY_DESCENDING;
    }

    public final String getTimeDescending() {
        return TIME_DESCENDING;
    }
}
