/*
 * Holds one int table indexed by ordinal and filled once in the static block. It maps each
 * ResultType to the case number that this package's switches branch on. Unlisted constants stay 0
 * and fall to a switch's default.
 */
package search.page;

import search.result.page.ResultType;

/**
 * The case numbers that the result-type switches of this package (SearchResultUtilsKt) use, by
 * ResultType ordinal: notes 1, goods 2, users 3, entity goods 4, places 5.
 */
final class ResultTypeSwitchMap {
    /**
     * The length is values().length, so any ResultType ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$app$lanbevio$search$result$ResultType = new int[ResultType.values().length];

    static {
        $SwitchMap$com$app$lanbevio$search$result$ResultType[ResultType.RESULT_NOTE.ordinal()] = 1;
        $SwitchMap$com$app$lanbevio$search$result$ResultType[ResultType.RESULT_GOODS.ordinal()] = 2;
        $SwitchMap$com$app$lanbevio$search$result$ResultType[ResultType.RESULT_USER.ordinal()] = 3;
        $SwitchMap$com$app$lanbevio$search$result$ResultType[ResultType.RESULT_SKU.ordinal()] = 4;
        $SwitchMap$com$app$lanbevio$search$result$ResultType[ResultType.RESULT_POI.ordinal()] = 5;
    }

    /**
     * Private, so the class serves only as a holder of the static table.
     */
    private ResultTypeSwitchMap() {
    }
}
