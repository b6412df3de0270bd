package app.search.globalpage;

import search.page.FeedSource;
import search.page.RecommendPosition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.r;
import p.i;

/**
 * Supplies interactor.feedSourcePairObservable() over RecommendPosition and FeedSource. Each get()
 * calls the interactor again, with no caching.
 */
public final class ObservableFeedSourcePairFactory implements Factory<r<i<RecommendPosition, FeedSource>>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableFeedSourcePairFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public r<i<RecommendPosition, FeedSource>> get() {
        return provideFeedSourcePairObservable(component);
    }

    public static ObservableFeedSourcePairFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableFeedSourcePairFactory(interactor);
    }

    /**
     * Static so the value is available without building a factory. A null result throws
     * NullPointerException.
     */
    public static r<i<RecommendPosition, FeedSource>> provideFeedSourcePairObservable(GlobalSearchBuilder.Interactor interactor) {
        return Preconditions.checkNotNull(interactor.feedSourcePairObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
