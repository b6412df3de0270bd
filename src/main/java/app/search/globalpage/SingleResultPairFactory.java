/*
 * Adapts the interactor's Observer of RecommendPosition and RecommendType pairs to the Factory
 * interface, so holders receive a consumer to push pairs into. get() forwards the stored
 * interactor to the static provider, and create(...) just calls the constructor.
 */
package app.search.globalpage;

import search.page.RecommendPosition;
import search.page.RecommendType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import kotlin.Pair;

/**
 * Supplies interactor.getFilterPairSingle() with RecommendPosition and RecommendType parameters,
 * making one interactor call per get().
 */
public final class SingleResultPairFactory implements Factory<Observer<Pair<RecommendPosition, RecommendType>>> {

    /**
     * Assigned once by the constructor and not null-checked.
     */
    public final GlobalSearchBuilder.Interactor component;

    public SingleResultPairFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observer<Pair<RecommendPosition, RecommendType>> get() {
        return provideResultPairSingle(component);
    }

    public static SingleResultPairFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleResultPairFactory(interactor);
    }

    public static Observer<Pair<RecommendPosition, RecommendType>> provideResultPairSingle(GlobalSearchBuilder.Interactor interactor) {
        // Throws NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(interactor.getFilterPairSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
