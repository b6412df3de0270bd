/*
 * Turns each back-click signal into the pair (SEARCH_BACK, empty string) so back clicks can share
 * one action stream with other search page actions; one shared instance serves all callers.
 */
package search.recommend.toolbar;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import search.model.SearchPageType;

public final class BackEventMapper implements Function<Unit, Pair<SearchPageType, String>> {
    public static final BackEventMapper INSTANCE = new BackEventMapper();

    BackEventMapper() {
    }

    @Override
    public final Pair<SearchPageType, String> apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        // The payload is left empty because a back action carries no query text.
        return TuplesKt.to(SearchPageType.SEARCH_BACK, "");
    }
}
