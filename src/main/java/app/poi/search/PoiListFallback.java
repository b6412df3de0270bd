/*
 * Error fallback for the unfiltered POI list request: any failure is replaced by a POI_LIST pair
 * with a new empty list, letting the merged load end without an error.
 */
package app.poi.search;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class PoiListFallback<T, R> implements Function<Throwable, Pair<? extends UserResultPresenter.LoadType, ? extends ArrayList<Object>>> {
    public static final PoiListFallback INSTANCE = new PoiListFallback();

    @Override
    public final Pair<UserResultPresenter.LoadType, ArrayList<Object>> apply(Throwable it) {
        return TuplesKt.to(UserResultPresenter.LoadType.POI_LIST, new ArrayList<>());
    }
}
