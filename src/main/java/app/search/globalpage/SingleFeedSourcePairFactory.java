/*
 * Supplies an Observer of RecommendPosition and FeedSource pairs, taken from the interactor, into
 * which such pairs are pushed. get() passes the stored interactor to the static provider, which
 * null-checks the result. create(...) gives the same result as the constructor.
 */
package app.search.globalpage;

import search.page.FeedSource;
import search.page.RecommendPosition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import kotlin.Pair;

/**
 * Supplies interactor.getFilterPairBSingle() over RecommendPosition and FeedSource. Nothing is
 * memoized between get() calls.
 */
public final class SingleFeedSourcePairFactory implements Factory<Observer<Pair<RecommendPosition, FeedSource>>> {

    /**
     * Only state; it is set once, with no null check at construction.
     */
    public final GlobalSearchBuilder.Interactor component;

    public SingleFeedSourcePairFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observer<Pair<RecommendPosition, FeedSource>> get() {
        return provideFeedSourcePairSingle(component);
    }

    public static SingleFeedSourcePairFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleFeedSourcePairFactory(interactor);
    }

    public static Observer<Pair<RecommendPosition, FeedSource>> provideFeedSourcePairSingle(GlobalSearchBuilder.Interactor interactor) {
        // A null Observer from the interactor throws NullPointerException here.
        return Preconditions.checkNotNull(interactor.getFilterPairBSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
