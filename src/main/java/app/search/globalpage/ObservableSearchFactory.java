package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.r;
import p.q_2;

/**
 * Supplies interactor.searchObservable() to Dagger. Nothing is cached, so each get() calls the
 * interactor again.
 */
public final class ObservableSearchFactory implements Factory<r<q_2>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableSearchFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public r<q_2> get() {
        return provideSearchObservable(component);
    }

    public static ObservableSearchFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableSearchFactory(interactor);
    }

    public static r<q_2> provideSearchObservable(GlobalSearchBuilder.Interactor interactor) {
        // A null result throws NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(interactor.searchObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
