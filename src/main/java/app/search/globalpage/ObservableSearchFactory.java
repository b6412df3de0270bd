/*
 * Adapts the interactor's Unit Observable to the Factory interface. get() calls the static
 * provider with the stored interactor, and the provider null-checks the result before returning
 * it.
 */
package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Supplies interactor.getResetObservable() to Dagger. Nothing is cached, so each get() calls the
 * interactor again.
 */
public final class ObservableSearchFactory implements Factory<Observable<Unit>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableSearchFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observable<Unit> get() {
        return provideSearchObservable(component);
    }

    public static ObservableSearchFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableSearchFactory(interactor);
    }

    public static Observable<Unit> provideSearchObservable(GlobalSearchBuilder.Interactor interactor) {
        // Unit carries no data, so subscribers learn only that an emission happened. A null
        // Observable throws NullPointerException with this message.
        return Preconditions.checkNotNull(interactor.getResetObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
