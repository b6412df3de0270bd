/*
 * Error fallback for the filter-group request: any failure becomes a POI_FILTER pair with a new
 * empty list, so the merged load ends normally rather than with an error.
 */
package app.poi.search;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class PoiFilterFallback<T, R> implements Function<Throwable, Pair<? extends UserResultPresenter.LoadType, ? extends ArrayList<Object>>> {
    public static final PoiFilterFallback INSTANCE = new PoiFilterFallback();

    @Override
    public final Pair<UserResultPresenter.LoadType, ArrayList<Object>> apply(Throwable it) {
        return TuplesKt.to(UserResultPresenter.LoadType.POI_FILTER, new ArrayList<>());
    }
}
