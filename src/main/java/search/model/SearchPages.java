/*
 * Names the search pages and result tabs, and maps a result type string to its tab position. The
 * note position is a fixed 0. The goods, POI, SKU and user positions are static fields that any
 * caller can change through the INSTANCE setters, and every later lookup in the process then sees
 * the new value, because getResultPosBySearchType reads those fields at call time.
 */
package search.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 使用的页面名
 */
public final class SearchPages {

    public static final SearchPages INSTANCE = new SearchPages();

    public static final String RECOMMEND_AUTOCOMPLETE = "recommend_autocomplete";

    public static final String RECOMMEND = "SearchRecommendPage";

    public static final String RECOMMEND_TRENDING = "recommend_trending";

    public static final String RESULT = "SearchResultPage";

    public static final String RESULT_GOODS = "goods";

    public static final String RESULT_NOTE = "notes";

    public static final int RESULT_NOTE_POS = 0;

    public static final String RESULT_POI = "poi";

    public static final String RESULT_SKU = "entity_goods";

    public static final String RESULT_USER = "users";

    /**
     * The positions start at goods 1 and user 2, with POI and SKU at -1 until a setter changes
     * them.
     */
    public static int RESULT_GOODS_POS = 1;

    public static int RESULT_POI_POS = -1;

    public static int RESULT_SKU_POS = -1;

    public static int RESULT_USER_POS = 2;

    public final int getRESULT_GOODS_POS() {
        return RESULT_GOODS_POS;
    }

    public final int getRESULT_POI_POS() {
        return RESULT_POI_POS;
    }

    public final int getRESULT_SKU_POS() {
        return RESULT_SKU_POS;
    }

    public final int getRESULT_USER_POS() {
        return RESULT_USER_POS;
    }

    public final void setRESULT_GOODS_POS(int i) {
        RESULT_GOODS_POS = i;
    }

    public final void setRESULT_POI_POS(int i) {
        RESULT_POI_POS = i;
    }

    public final void setRESULT_SKU_POS(int i) {
        RESULT_SKU_POS = i;
    }

    public final void setRESULT_USER_POS(int i) {
        RESULT_USER_POS = i;
    }

    /**
     * Switches on the string's hashCode, and each case confirms the string with equals before
     * returning its position. The notes case returns RESULT_NOTE_POS directly, and any other
     * string also ends at RESULT_NOTE_POS. For example, "users" returns 2 by default, "poi"
     * returns -1 unless setRESULT_POI_POS has run, and "video" returns 0.
     */
    public final int getResultPosBySearchType(String targetSearch) {
        Intrinsics.checkParameterIsNotNull(targetSearch, "targetSearch");
        switch (targetSearch.hashCode()) {
            case 98539350:
                if (targetSearch.equals("goods")) {
                    return RESULT_GOODS_POS;
                }
                break;
            case 105008833:
                targetSearch.equals(RESULT_NOTE);
                return RESULT_NOTE_POS;
            case 111178:
                if (targetSearch.equals(RESULT_POI)) {
                    return RESULT_POI_POS;
                }
                break;
            case 111578632:
                if (targetSearch.equals(RESULT_USER)) {
                    return RESULT_USER_POS;
                }
                break;
            case 1066018810:
                if (targetSearch.equals(RESULT_SKU)) {
                    return RESULT_SKU_POS;
                }
                break;
        }
        return RESULT_NOTE_POS;
    }
}
