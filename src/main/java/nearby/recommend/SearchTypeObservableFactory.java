/*
 * Supplies module.descStream(); the component memoizes it and returns it from deleteClicks(), and
 * no SearchController field receives it.
 */
package nearby.recommend;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchTypeObservableFactory implements Factory<Observable<String>> {
    public final RecommendBuilder.Module module;

    public SearchTypeObservableFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchTypeObservableFactory create(RecommendBuilder.Module module) {
        return new SearchTypeObservableFactory(module);
    }

    public static Observable<String> provideSearchTypeObservable(RecommendBuilder.Module module) {
        // Calls the module on each invocation; a null result throws NullPointerException instead
        // of being returned.
        return (Observable) Preconditions.checkNotNull(module.descStream(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<String> get() {
        return provideSearchTypeObservable(this.module);
    }
}
