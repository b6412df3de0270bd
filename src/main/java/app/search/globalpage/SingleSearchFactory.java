package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.x;
import p.q_2;

/**
 * Supplies interactor.searchSingle() to Dagger without caching, so every get() call reaches the
 * interactor.
 */
public final class SingleSearchFactory implements Factory<x<q_2>> {

    public final GlobalSearchBuilder.Interactor component;

    public SingleSearchFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public x<q_2> get() {
        return provideSearchSingle(component);
    }

    public static SingleSearchFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleSearchFactory(interactor);
    }

    public static x<q_2> provideSearchSingle(GlobalSearchBuilder.Interactor interactor) {
        // Null is rejected here with NullPointerException, so consumers never receive a null
        // value.
        return Preconditions.checkNotNull(interactor.searchSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
