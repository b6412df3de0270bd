/*
 * Enumerates 28 search triggers, each paired with the string kept in strValue. These strings often
 * differ from the constant names: PRODUCT_CATEGORY is "category", RECOMMEND_WORD is
 * "recommend_query" and RETRY is "net_error_retry".
 */
package lanbevio.search.model;

public enum SearchActionType {
    CONFIRM("confirm"),
    SEARCH_WORD_DEFAULT("search_word_default"),
    TRENDING("trending"),
    PRODUCT_CATEGORY("category"),
    GRAPHIC_TRENDING("graphic_trending"),
    HISTORY("history"),
    BILLBOARD("billboard"),
    AUTO_COMPLETE("auto_complete"),
    DEEP_LINK("deep_link"),
    RECOMMEND_WORD("recommend_query"),
    ZEROORLESS_RECOMMEND_WORD("zeroorless_recommend_word"),
    RETRY("net_error_retry"),
    POPULARITY_LIST("popularity_list"),
    POI("poi"),
    CLASSIFICATION("classification"),
    SPLASH_ADS("splash_ads"),
    STRUCT_RECOMMEND_BRAND_QUERY("brand_auto_query"),
    STRUCT_RECOMMEND_CATEGORY_QUERY("category_auto_queries"),
    PROMOTION_NOTIFICATION("promotion_notification"),
    /**
     * The three INFIX constants carry the short values "queries", "groups" and "goods". Every
     * value in the enum is distinct, so a string maps back to at most one constant.
     */
    STRUCT_RECOMMEND_CATEGORY_QUERY_INFIX("queries"),
    STRUCT_RECOMMEND_CATEGORY_GROUPS_INFIX("groups"),
    STRUCT_RECOMMEND_CATEGORY_HOT_GOODS_INFIX("goods"),
    REWRITE_QUERY("rewrite_query"),
    EXPLORE_FEED("explore_feed"),
    TREND_FEED("trend_feed"),
    REPEAT_SEARCH_PUSH("repeat_search_push"),
    SEARCH_WORD_FROM_CLICK_NOTE_FEED("explore_feed_note_recommend_word"),
    SEARCH_WORD_FROM_CLICK_SEARCH("search_note_recommend_word");
    
    public final String strValue;

    private SearchActionType(String str) {
        this.strValue = str;
    }

    public final String getStrValue() {
        return this.strValue;
    }
}
