/*
 * Supplies the Observer<String> from the module's tagObservable() as a Dagger Factory;
 * DaggerSearchComponent wraps it in DoubleCheck and injects the result into SearchController as
 * clearObserver.
 */
package nearby.recommend;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClearObserverFactory implements Factory<Observer<String>> {
    public final RecommendBuilder.Module module;

    public ClearObserverFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static ClearObserverFactory create(RecommendBuilder.Module module) {
        return new ClearObserverFactory(module);
    }

    public static Observer<String> provideClearObserver(RecommendBuilder.Module module) {
        // Calls the module again on every invocation, and a null result throws
        // NullPointerException with this message instead of being injected.
        return (Observer) Preconditions.checkNotNull(module.tagObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<String> get() {
        return provideClearObserver(this.module);
    }
}
