/*
 * Supplies module.brandStream(). Through the component it becomes SearchController's
 * doSearchActionObservable, and each emission triggers dismissOrFinish.
 */
package nearby.recommend;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchInputObservableFactory implements Factory<Observable<String>> {
    public final RecommendBuilder.Module module;

    public SearchInputObservableFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchInputObservableFactory create(RecommendBuilder.Module module) {
        return new SearchInputObservableFactory(module);
    }

    public static Observable<String> provideSearchInputObservable(RecommendBuilder.Module module) {
        // Invoked again on each get(); the component's DoubleCheck wrapper keeps only the first
        // result.
        return (Observable) Preconditions.checkNotNull(module.brandStream(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<String> get() {
        return provideSearchInputObservable(this.module);
    }
}
