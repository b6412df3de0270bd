/*
 * Converts between search result types and their other forms: tracking page names, tab positions
 * and string values, plus a string-to-action-type lookup. Each converter compares its input
 * against a fixed list of candidates and returns on the first match. Unmatched input is handled
 * differently per method: the refer-page conversion throws, the position lookup falls back to
 * RESULT_NOTE, the value lookup returns null, and the action lookup falls back to
 * SEARCH_WORD_DEFAULT.
 */
package search.page;

import kotlin.NoWhenBranchMatchedException;

import lanbevio.search.model.SearchActionType;
import search.model.SearchPages;
import search.result.page.ResultType;
import kotlin.jvm.internal.Intrinsics;

/**
 * 结果页相关工具方法
 */
public final class SearchResultUtilsKt {

    /**
     * Maps a result type to its refer-page string through a switch-map table indexed by the enum
     * ordinal; the table yields case numbers 1 to 5, and 4 gives the entity goods name.
     */
    public static final String convertToSearchReferPage(ResultType resultType) {
        Intrinsics.checkParameterIsNotNull(resultType, "$this$convertToSearchReferPage");
        int i = ResultTypeSwitchMap.$SwitchMap$com$app$lanbevio$search$result$ResultType[resultType.ordinal()];
        if (i == 1) {
            return "search_result_notes";
        }
        if (i == 2) {
            return "search_result_goods";
        }
        if (i == 3) {
            return "search_result_users";
        }
        // Case 4 is reached by exclusion: anything not 4 tries 5 or throws, so the final return is
        // taken only for case 4.
        if (i != 4) {
            if (i == 5) {
                return "search_result_pois";
            }
            // Any case number other than 1 to 5 ends here and throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return "search_result_entity_goods";
    }

    /**
     * Turns a tab position into a result type. Position 0 is always RESULT_NOTE and is checked
     * before the SearchPages positions, so a SearchPages position equal to 0 would never be
     * returned. Positions matching none fall back to RESULT_NOTE, so for example 99 gives
     * RESULT_NOTE unless it equals one of the configured positions.
     */
    public static final ResultType resultTypeFromPosition(int value) {
        if (value == 0) {
            return ResultType.RESULT_NOTE;
        }
        // Positions are read from SearchPages on each call, in the order goods, SKU, user, POI; if
        // two share a value, the earlier one wins.
        if (value == SearchPages.INSTANCE.getRESULT_GOODS_POS()) {
            return ResultType.RESULT_GOODS;
        }
        if (value == SearchPages.INSTANCE.getRESULT_SKU_POS()) {
            return ResultType.RESULT_SKU;
        }
        if (value == SearchPages.INSTANCE.getRESULT_USER_POS()) {
            return ResultType.RESULT_USER;
        }
        // The POI check is last; its ternary supplies the RESULT_NOTE fallback.
        return value == SearchPages.INSTANCE.getRESULT_POI_POS() ? ResultType.RESULT_POI : ResultType.RESULT_NOTE;
    }

    /**
     * Looks up a result type by its strValue, checking note, goods, SKU, user and POI in that
     * order; a string matching none returns null, so callers must check the result.
     */
    public static final ResultType resultTypeFromValue(String str) {
        // A null argument is rejected here rather than treated as no match.
        Intrinsics.checkParameterIsNotNull(str, "valueStr");
        if (Intrinsics.areEqual(str, ResultType.RESULT_NOTE.getStrValue())) {
            return ResultType.RESULT_NOTE;
        }
        if (Intrinsics.areEqual(str, ResultType.RESULT_GOODS.getStrValue())) {
            return ResultType.RESULT_GOODS;
        }
        if (Intrinsics.areEqual(str, ResultType.RESULT_SKU.getStrValue())) {
            return ResultType.RESULT_SKU;
        }
        if (Intrinsics.areEqual(str, ResultType.RESULT_USER.getStrValue())) {
            return ResultType.RESULT_USER;
        }
        if (Intrinsics.areEqual(str, ResultType.RESULT_POI.getStrValue())) {
            return ResultType.RESULT_POI;
        }
        return null;
    }

    /**
     * Maps an entry string to its SearchActionType by comparing it with each strValue in order. The
     * first match wins, so if two constants share a string, the earlier one here is returned.
     */
    public static final SearchActionType searchWordFromString(String str) {
        // Throws on null rather than returning the default.
        Intrinsics.checkParameterIsNotNull(str, "str");
        if (Intrinsics.areEqual(str, SearchActionType.CONFIRM.getStrValue())) {
            return SearchActionType.CONFIRM;
        }
        // Because SEARCH_WORD_DEFAULT is checked second, its own string resolves the same as an
        // unmatched one.
        if (Intrinsics.areEqual(str, SearchActionType.SEARCH_WORD_DEFAULT.getStrValue())) {
            return SearchActionType.SEARCH_WORD_DEFAULT;
        }
        if (Intrinsics.areEqual(str, SearchActionType.TRENDING.getStrValue())) {
            return SearchActionType.TRENDING;
        }
        if (Intrinsics.areEqual(str, SearchActionType.PRODUCT_CATEGORY.getStrValue())) {
            return SearchActionType.PRODUCT_CATEGORY;
        }
        if (Intrinsics.areEqual(str, SearchActionType.GRAPHIC_TRENDING.getStrValue())) {
            return SearchActionType.GRAPHIC_TRENDING;
        }
        if (Intrinsics.areEqual(str, SearchActionType.HISTORY.getStrValue())) {
            return SearchActionType.HISTORY;
        }
        if (Intrinsics.areEqual(str, SearchActionType.BILLBOARD.getStrValue())) {
            return SearchActionType.BILLBOARD;
        }
        if (Intrinsics.areEqual(str, SearchActionType.AUTO_COMPLETE.getStrValue())) {
            return SearchActionType.AUTO_COMPLETE;
        }
        if (Intrinsics.areEqual(str, SearchActionType.DEEP_LINK.getStrValue())) {
            return SearchActionType.DEEP_LINK;
        }
        if (Intrinsics.areEqual(str, SearchActionType.RECOMMEND_WORD.getStrValue())) {
            return SearchActionType.RECOMMEND_WORD;
        }
        if (Intrinsics.areEqual(str, SearchActionType.ZEROORLESS_RECOMMEND_WORD.getStrValue())) {
            return SearchActionType.ZEROORLESS_RECOMMEND_WORD;
        }
        if (Intrinsics.areEqual(str, SearchActionType.RETRY.getStrValue())) {
            return SearchActionType.RETRY;
        }
        if (Intrinsics.areEqual(str, SearchActionType.POPULARITY_LIST.getStrValue())) {
            return SearchActionType.POPULARITY_LIST;
        }
        if (Intrinsics.areEqual(str, SearchActionType.POI.getStrValue())) {
            return SearchActionType.POI;
        }
        if (Intrinsics.areEqual(str, SearchActionType.CLASSIFICATION.getStrValue())) {
            return SearchActionType.CLASSIFICATION;
        }
        if (Intrinsics.areEqual(str, SearchActionType.SPLASH_ADS.getStrValue())) {
            return SearchActionType.SPLASH_ADS;
        }
        if (Intrinsics.areEqual(str, SearchActionType.STRUCT_RECOMMEND_BRAND_QUERY.getStrValue())) {
            return SearchActionType.STRUCT_RECOMMEND_BRAND_QUERY;
        }
        if (Intrinsics.areEqual(str, SearchActionType.STRUCT_RECOMMEND_CATEGORY_QUERY.getStrValue())) {
            return SearchActionType.STRUCT_RECOMMEND_CATEGORY_QUERY;
        }
        if (Intrinsics.areEqual(str, SearchActionType.PROMOTION_NOTIFICATION.getStrValue())) {
            return SearchActionType.PROMOTION_NOTIFICATION;
        }
        if (Intrinsics.areEqual(str, SearchActionType.STRUCT_RECOMMEND_CATEGORY_QUERY_INFIX.getStrValue())) {
            return SearchActionType.STRUCT_RECOMMEND_CATEGORY_QUERY_INFIX;
        }
        if (Intrinsics.areEqual(str, SearchActionType.STRUCT_RECOMMEND_CATEGORY_GROUPS_INFIX.getStrValue())) {
            return SearchActionType.STRUCT_RECOMMEND_CATEGORY_GROUPS_INFIX;
        }
        if (Intrinsics.areEqual(str, SearchActionType.STRUCT_RECOMMEND_CATEGORY_HOT_GOODS_INFIX.getStrValue())) {
            return SearchActionType.STRUCT_RECOMMEND_CATEGORY_HOT_GOODS_INFIX;
        }
        if (Intrinsics.areEqual(str, SearchActionType.REWRITE_QUERY.getStrValue())) {
            return SearchActionType.REWRITE_QUERY;
        }
        if (Intrinsics.areEqual(str, SearchActionType.EXPLORE_FEED.getStrValue())) {
            return SearchActionType.EXPLORE_FEED;
        }
        if (Intrinsics.areEqual(str, SearchActionType.TREND_FEED.getStrValue())) {
            return SearchActionType.TREND_FEED;
        }
        if (Intrinsics.areEqual(str, SearchActionType.REPEAT_SEARCH_PUSH.getStrValue())) {
            return SearchActionType.REPEAT_SEARCH_PUSH;
        }
        if (Intrinsics.areEqual(str, SearchActionType.SEARCH_WORD_FROM_CLICK_NOTE_FEED.getStrValue())) {
            return SearchActionType.SEARCH_WORD_FROM_CLICK_NOTE_FEED;
        }
        if (Intrinsics.areEqual(str, SearchActionType.SEARCH_WORD_FROM_CLICK_SEARCH.getStrValue())) {
            return SearchActionType.SEARCH_WORD_FROM_CLICK_SEARCH;
        }
        // Any string matching no constant falls back to SEARCH_WORD_DEFAULT rather than null,
        // unlike resultTypeFromValue.
        return SearchActionType.SEARCH_WORD_DEFAULT;
    }
}
