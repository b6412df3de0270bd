/*
 * Provides the interactor's Unit Observer, a signal sink that carries no data, through the Factory
 * interface. get() delegates to the static provider with the interactor fixed at construction.
 */
package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import kotlin.Unit;

/**
 * Supplies interactor.getResetSingle() to Dagger without caching, so every get() call reaches the
 * interactor.
 */
public final class SingleSearchFactory implements Factory<Observer<Unit>> {

    /**
     * Not null-checked when assigned, so a null interactor fails only on get().
     */
    public final GlobalSearchBuilder.Interactor component;

    public SingleSearchFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observer<Unit> get() {
        return provideSearchSingle(component);
    }

    public static SingleSearchFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleSearchFactory(interactor);
    }

    public static Observer<Unit> provideSearchSingle(GlobalSearchBuilder.Interactor interactor) {
        // A null from the interactor throws NullPointerException here.
        return Preconditions.checkNotNull(interactor.getResetSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
