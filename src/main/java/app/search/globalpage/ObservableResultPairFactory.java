/*
 * Adapts the interactor's Observable of RecommendPosition and RecommendType pairs to the Factory
 * interface. The static provider does the work and can be called without an instance. get() passes
 * the stored interactor into it, and create(...) just calls the constructor.
 */
package app.search.globalpage;

import search.page.RecommendPosition;
import search.page.RecommendType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

/**
 * Supplies interactor.getFilterPairObservable(), typed over RecommendPosition and RecommendType.
 * Nothing is cached, so every get() calls the interactor.
 */
public final class ObservableResultPairFactory implements Factory<Observable<Pair<RecommendPosition, RecommendType>>> {

    /**
     * Only state of the factory; it is assigned once and not checked for null.
     */
    public final GlobalSearchBuilder.Interactor component;

    public ObservableResultPairFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observable<Pair<RecommendPosition, RecommendType>> get() {
        return provideResultPairObservable(component);
    }

    public static ObservableResultPairFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableResultPairFactory(interactor);
    }

    public static Observable<Pair<RecommendPosition, RecommendType>> provideResultPairObservable(GlobalSearchBuilder.Interactor interactor) {
        // A null from the interactor throws NullPointerException here instead of reaching callers.
        return Preconditions.checkNotNull(interactor.getFilterPairObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
