/*
 * Error fallback for the filtered POI list request: any failure becomes a POI_LIST pair holding a
 * new empty list, so the merged load ends normally instead of failing.
 */
package app.poi.search;

import java.util.ArrayList;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class FilteredPoiFallback<T, R> implements Function<Throwable, Pair<? extends UserResultPresenter.LoadType, ? extends ArrayList<Object>>> {
    public static final FilteredPoiFallback INSTANCE = new FilteredPoiFallback();

    @Override
    public final Pair<UserResultPresenter.LoadType, ArrayList<Object>> apply(Throwable it) {
        return TuplesKt.to(UserResultPresenter.LoadType.POI_LIST, new ArrayList<>());
    }
}
