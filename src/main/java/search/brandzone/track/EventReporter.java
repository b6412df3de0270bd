/*
 * Two lookup arrays are filled once at class load and indexed by enum ordinal. They turn a
 * ResultType or a SearchActionType into the small case number the search trackers switch on. Each
 * array is as long as its enum's values(), so every constant has a slot, and a constant that isn't
 * listed keeps Java's default 0.
 */
package search.brandzone.track;

import lanbevio.search.model.SearchActionType;
import search.result.page.ResultType;

/**
 * The branch tables of the search trackers' switches: each enum ordinal gives its branch index,
 * and 0 (an unlisted constant) matches no case. For ResultType: 1 notes, 2 goods, 3 users, 4 SPVs,
 * 5 POIs. For SearchActionType: 1 a confirmed typed word, 2 a picked suggestion of a typed word.
 */
public final class EventReporter {
    public static final int[] RESULT_TYPE_CASES;
    public static final int[] SEARCH_ACTION_TYPE_CASES;

    static {
        // Because the array is sized by values().length, any ordinal is in range; for example,
        // RESULT_POI's slot holds 5.
        int[] resultTypes = new int[ResultType.values().length];
        resultTypes[ResultType.RESULT_NOTE.ordinal()] = 1;
        resultTypes[ResultType.RESULT_GOODS.ordinal()] = 2;
        resultTypes[ResultType.RESULT_USER.ordinal()] = 3;
        resultTypes[ResultType.RESULT_SKU.ordinal()] = 4;
        resultTypes[ResultType.RESULT_POI.ordinal()] = 5;
        RESULT_TYPE_CASES = resultTypes;
        int[] actionTypes = new int[SearchActionType.values().length];
        actionTypes[SearchActionType.CONFIRM.ordinal()] = 1;
        actionTypes[SearchActionType.AUTO_COMPLETE.ordinal()] = 2;
        SEARCH_ACTION_TYPE_CASES = actionTypes;
    }
}
