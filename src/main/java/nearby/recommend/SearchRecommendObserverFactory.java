/*
 * Supplies module.titleObservable(). Once memoized by the component, it is both inputChanges() and
 * SearchController's searchInputTextObserver, which receives the auto-complete type's strValue.
 */
package nearby.recommend;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRecommendObserverFactory implements Factory<Observer<String>> {
    public final RecommendBuilder.Module module;

    public SearchRecommendObserverFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchRecommendObserverFactory create(RecommendBuilder.Module module) {
        return new SearchRecommendObserverFactory(module);
    }

    public static Observer<String> provideSearchRecommendObserver(RecommendBuilder.Module module) {
        // Calls the module on each invocation; a null result throws NullPointerException with this
        // message.
        return (Observer) Preconditions.checkNotNull(module.titleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<String> get() {
        return provideSearchRecommendObserver(this.module);
    }
}
