/*
 * Supplies module.brandObservable(). The component stores it under searchHintObserverProvider and
 * returns it from submitClicks(), so it does not reach SearchController's toolbarTextObserver.
 */
package nearby.recommend;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarTextObserverFactory implements Factory<Observer<String>> {
    public final RecommendBuilder.Module module;

    public ToolbarTextObserverFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static ToolbarTextObserverFactory create(RecommendBuilder.Module module) {
        return new ToolbarTextObserverFactory(module);
    }

    public static Observer<String> provideToolbarTextObserver(RecommendBuilder.Module module) {
        // A null result from the module throws NullPointerException with this message.
        return (Observer) Preconditions.checkNotNull(module.brandObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<String> get() {
        return provideToolbarTextObserver(this.module);
    }
}
