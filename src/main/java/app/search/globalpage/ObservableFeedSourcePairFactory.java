/*
 * Adapts the interactor's Observable of RecommendPosition and FeedSource pairs to the Factory
 * interface. get() delegates to the static provider, and create(...) gives the same result as
 * calling the constructor. The interactor stored at construction is the only state.
 */
package app.search.globalpage;

import search.page.FeedSource;
import search.page.RecommendPosition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

/**
 * Supplies interactor.getFilterPairBObservable() over RecommendPosition and FeedSource. Each get()
 * calls the interactor again, with no caching.
 */
public final class ObservableFeedSourcePairFactory implements Factory<Observable<Pair<RecommendPosition, FeedSource>>> {

    /**
     * Stored without a null check, so a null interactor shows up only as a NullPointerException on
     * the first get().
     */
    public final GlobalSearchBuilder.Interactor component;

    public ObservableFeedSourcePairFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observable<Pair<RecommendPosition, FeedSource>> get() {
        return provideFeedSourcePairObservable(component);
    }

    public static ObservableFeedSourcePairFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableFeedSourcePairFactory(interactor);
    }

    public static Observable<Pair<RecommendPosition, FeedSource>> provideFeedSourcePairObservable(GlobalSearchBuilder.Interactor interactor) {
        // Rejects a null Observable with NullPointerException rather than passing it on to
        // callers.
        return Preconditions.checkNotNull(interactor.getFilterPairBObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
