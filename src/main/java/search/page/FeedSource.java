/*
 * Two feed sources, each tied to a fixed lowercase string that can be read through the public
 * field or getStrValue().
 */
package search.page;

public enum FeedSource {
    STORE_FEED("store_feed"),
    EXPLORE_FEED("explore_feed");

    public final String strValue;

    public final String getStrValue() {
        return this.strValue;
    }

    FeedSource(String strValue) {
        this.strValue = strValue;
    }
}
