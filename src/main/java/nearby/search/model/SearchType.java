/*
 * Two search modes, each carrying a mutable string; SearchController pushes the auto-complete
 * value's strValue into its text observers.
 */
package nearby.search.model;

import kotlin.jvm.internal.Intrinsics;

public enum SearchType {
    NEARBY_SEARCH_TRENDING(""),
    NEARBY_SEARCH_AUTO_COMPLETE("");
    
    public String strValue;

    SearchType(String str) {
        this.strValue = str;
    }

    public final String getStrValue() {
        return this.strValue;
    }

    /**
     * Each enum constant is a single instance, so a change here is seen by every later reader; a
     * null argument throws.
     */
    public final void setStrValue(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.strValue = str;
    }
}
