/*
 * Supplies module.descObservable() as an Observer<String>. The component stores it under
 * toolbarTextObserverProvider, so SearchController receives it as toolbarTextObserver and feeds it
 * the empty string or the auto-complete text.
 */
package nearby.recommend;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHintObserverFactory implements Factory<Observer<String>> {
    public final RecommendBuilder.Module module;

    public SearchHintObserverFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchHintObserverFactory create(RecommendBuilder.Module module) {
        return new SearchHintObserverFactory(module);
    }

    public static Observer<String> provideSearchHintObserver(RecommendBuilder.Module module) {
        // Calls the module on every get(); a null result throws NullPointerException.
        return (Observer) Preconditions.checkNotNull(module.descObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<String> get() {
        return provideSearchHintObserver(this.module);
    }
}
