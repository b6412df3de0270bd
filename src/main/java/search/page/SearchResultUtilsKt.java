package search.page;

import kotlin.NoWhenBranchMatchedException;

import lanbevio.search.model.SearchEntryType;
import search.model.SearchPages;
import search.result.page.ResultType;
import p.z.c.Intrinsics;

/**
 * 结果页相关工具方法
 */
public final class SearchResultUtilsKt {

    /**
     * Maps a result type to its refer-page name. The switch index comes from ResultTypeSwitchMap,
     * not from the ordinal directly, and any index outside 1 to 5 throws
     * NoWhenBranchMatchedException.
     */
    public static final String convertToSearchReferPage(ResultType $this$convertToSearchReferPage) {
        Intrinsics.b($this$convertToSearchReferPage, "$this$convertToSearchReferPage");
        int i = ResultTypeSwitchMap.$SwitchMap$com$app$lanbevio$search$result$ResultType[$this$convertToSearchReferPage.ordinal()];
        if (i == 1) {
            return "search_result_notes";
        }
        if (i == 2) {
            return "search_result_goods";
        }
        if (i == 3) {
            return "search_result_users";
        }
        // Index 4 is handled after this block and returns the entity-goods page. Index 5 returns
        // the POI page, and every other unmatched index throws.
        if (i != 4) {
            if (i == 5) {
                return "search_result_pois";
            }
            throw new NoWhenBranchMatchedException();
        }
        return "search_result_entity_goods";
    }

    /**
     * Maps a tab position to a result type. It never returns null. Position 0 is checked first, so
     * it always gives notes. If two SearchPages positions were equal, the first check listed would
     * win.
     */
    public static final ResultType resultTypeFromPosition(int value) {
        if (value == 0) {
            return ResultType.RESULT_NOTE;
        }
        if (value == SearchPages.INSTANCE.getRESULT_GOODS_POS()) {
            return ResultType.RESULT_GOODS;
        }
        if (value == SearchPages.INSTANCE.getRESULT_SKU_POS()) {
            return ResultType.RESULT_SKU;
        }
        if (value == SearchPages.INSTANCE.getRESULT_USER_POS()) {
            return ResultType.RESULT_USER;
        }
        // Any position that matches none of the checks falls back to RESULT_NOTE. For example,
        // position 99 gives notes unless it equals the POI position.
        return value == SearchPages.INSTANCE.getRESULT_POI_POS() ? ResultType.RESULT_POI : ResultType.RESULT_NOTE;
    }

    /**
     * Unlike resultTypeFromPosition, this returns null when no strValue matches, so callers must
     * handle null.
     */
    public static final ResultType resultTypeFromValue(String str) {
        Intrinsics.b(str, "valueStr");
        if (Intrinsics.areEqual((Object) str, (Object) ResultType.RESULT_NOTE.getStrValue())) {
            return ResultType.RESULT_NOTE;
        }
        if (Intrinsics.areEqual((Object) str, (Object) ResultType.RESULT_GOODS.getStrValue())) {
            return ResultType.RESULT_GOODS;
        }
        if (Intrinsics.areEqual((Object) str, (Object) ResultType.RESULT_SKU.getStrValue())) {
            return ResultType.RESULT_SKU;
        }
        if (Intrinsics.areEqual((Object) str, (Object) ResultType.RESULT_USER.getStrValue())) {
            return ResultType.RESULT_USER;
        }
        if (Intrinsics.areEqual((Object) str, (Object) ResultType.RESULT_POI.getStrValue())) {
            return ResultType.RESULT_POI;
        }
        return null;
    }

    /**
     * Maps an entry string to its SearchEntryType by comparing it with each strValue in order. The
     * first match wins, so if two constants share a string, the earlier one here is returned.
     */
    public static final SearchEntryType searchWordFromString(String str) {
        Intrinsics.b(str, "str");
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.CONFIRM.getStrValue())) {
            return SearchEntryType.CONFIRM;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.SEARCH_WORD_DEFAULT.getStrValue())) {
            return SearchEntryType.SEARCH_WORD_DEFAULT;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.TRENDING.getStrValue())) {
            return SearchEntryType.TRENDING;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.PRODUCT_CATEGORY.getStrValue())) {
            return SearchEntryType.PRODUCT_CATEGORY;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.GRAPHIC_TRENDING.getStrValue())) {
            return SearchEntryType.GRAPHIC_TRENDING;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.HISTORY.getStrValue())) {
            return SearchEntryType.HISTORY;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.BILLBOARD.getStrValue())) {
            return SearchEntryType.BILLBOARD;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.AUTO_COMPLETE.getStrValue())) {
            return SearchEntryType.AUTO_COMPLETE;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.DEEP_LINK.getStrValue())) {
            return SearchEntryType.DEEP_LINK;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.RECOMMEND_WORD.getStrValue())) {
            return SearchEntryType.RECOMMEND_WORD;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.ZEROORLESS_RECOMMEND_WORD.getStrValue())) {
            return SearchEntryType.ZEROORLESS_RECOMMEND_WORD;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.RETRY.getStrValue())) {
            return SearchEntryType.RETRY;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.POPULARITY_LIST.getStrValue())) {
            return SearchEntryType.POPULARITY_LIST;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.POI.getStrValue())) {
            return SearchEntryType.POI;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.CLASSIFICATION.getStrValue())) {
            return SearchEntryType.CLASSIFICATION;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.SPLASH_ADS.getStrValue())) {
            return SearchEntryType.SPLASH_ADS;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.STRUCT_RECOMMEND_BRAND_QUERY.getStrValue())) {
            return SearchEntryType.STRUCT_RECOMMEND_BRAND_QUERY;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.STRUCT_RECOMMEND_CATEGORY_QUERY.getStrValue())) {
            return SearchEntryType.STRUCT_RECOMMEND_CATEGORY_QUERY;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.PROMOTION_NOTIFICATION.getStrValue())) {
            return SearchEntryType.PROMOTION_NOTIFICATION;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.STRUCT_RECOMMEND_CATEGORY_QUERY_INFIX.getStrValue())) {
            return SearchEntryType.STRUCT_RECOMMEND_CATEGORY_QUERY_INFIX;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.STRUCT_RECOMMEND_CATEGORY_GROUPS_INFIX.getStrValue())) {
            return SearchEntryType.STRUCT_RECOMMEND_CATEGORY_GROUPS_INFIX;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.STRUCT_RECOMMEND_CATEGORY_HOT_GOODS_INFIX.getStrValue())) {
            return SearchEntryType.STRUCT_RECOMMEND_CATEGORY_HOT_GOODS_INFIX;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.REWRITE_QUERY.getStrValue())) {
            return SearchEntryType.REWRITE_QUERY;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.EXPLORE_FEED.getStrValue())) {
            return SearchEntryType.EXPLORE_FEED;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.TREND_FEED.getStrValue())) {
            return SearchEntryType.TREND_FEED;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.REPEAT_SEARCH_PUSH.getStrValue())) {
            return SearchEntryType.REPEAT_SEARCH_PUSH;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.SEARCH_WORD_FROM_CLICK_NOTE_FEED.getStrValue())) {
            return SearchEntryType.SEARCH_WORD_FROM_CLICK_NOTE_FEED;
        }
        if (Intrinsics.areEqual((Object) str, (Object) SearchEntryType.SEARCH_WORD_FROM_CLICK_SEARCH.getStrValue())) {
            return SearchEntryType.SEARCH_WORD_FROM_CLICK_SEARCH;
        }
        // Unknown strings map to SEARCH_WORD_DEFAULT rather than null.
        return SearchEntryType.SEARCH_WORD_DEFAULT;
    }
}
