package search.result.convert;

import lanbevio.search.model.SearchCardType;
import search.result.page.ResultType;
import l.f0.g.p.g.d0.filter.FilterSortType;

// Ordinal lookup tables for switch statements over these enums.
public final class EnumSwitchMappings {
    /**
     * Tables are sized from values(), so new constants fit. Unlisted constants stay 0, which no
     * case label uses, so they fall to the default branch.
     */
    public static final int[] $SwitchMap$app$core$search$model$AdsType = new int[SearchCardType.values().length];
    public static final int[] $SwitchMap$app$core$search$model$AdsType$;
    public static final int[] $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType;
    public static final int[] $SwitchMap$app$core$search$page$result$SearchResultType;

    static {
        // Case labels are 1-based in listing order: SKU, BANNER and NOTE map to 1, 2 and 3. The
        // second AdsType table repeats this mapping.
        $SwitchMap$app$core$search$model$AdsType[SearchCardType.GOODS.ordinal()] = 1;
        $SwitchMap$app$core$search$model$AdsType[SearchCardType.BANNER.ordinal()] = 2;
        $SwitchMap$app$core$search$model$AdsType[SearchCardType.NOTE.ordinal()] = 3;
        $SwitchMap$app$core$search$model$AdsType$ = new int[SearchCardType.values().length];
        $SwitchMap$app$core$search$model$AdsType$[SearchCardType.GOODS.ordinal()] = 1;
        $SwitchMap$app$core$search$model$AdsType$[SearchCardType.BANNER.ordinal()] = 2;
        $SwitchMap$app$core$search$model$AdsType$[SearchCardType.NOTE.ordinal()] = 3;
        $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType = new int[FilterSortType.values().length];
        $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType[FilterSortType.FILTER_SORT_DEFAULT.ordinal()] = 1;
        $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType[FilterSortType.FILTER_SORT_HOT.ordinal()] = 2;
        $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType[FilterSortType.FILTER_SORT_TIME.ordinal()] = 3;
        $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType[FilterSortType.FILTER_ONLY_VIDEO.ordinal()] = 4;
        $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType[FilterSortType.FILTER_ONLY_PICTURE.ordinal()] = 5;
        $SwitchMap$app$core$search$page$result$convert$filter$NoteFilterType[FilterSortType.FILTER_CUSTOM.ordinal()] = 6;
        $SwitchMap$app$core$search$page$result$SearchResultType = new int[ResultType.values().length];
        $SwitchMap$app$core$search$page$result$SearchResultType[ResultType.RESULT_GOODS.ordinal()] = 1;
        $SwitchMap$app$core$search$page$result$SearchResultType[ResultType.RESULT_USER.ordinal()] = 2;
        $SwitchMap$app$core$search$page$result$SearchResultType[ResultType.RESULT_POI.ordinal()] = 3;
    }
}
