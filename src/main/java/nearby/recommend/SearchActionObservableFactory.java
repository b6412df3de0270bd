/*
 * Adapts the module's titleStream() to a Dagger Factory. Once the component memoizes it, the same
 * Observable serves searchKeywords() and the controller's searchTextObservable, whose emissions
 * switch between trending and auto-complete.
 */
package nearby.recommend;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActionObservableFactory implements Factory<Observable<String>> {
    public final RecommendBuilder.Module module;

    public SearchActionObservableFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchActionObservableFactory create(RecommendBuilder.Module module) {
        return new SearchActionObservableFactory(module);
    }

    public static Observable<String> provideSearchActionObservable(RecommendBuilder.Module module) {
        // Each call reaches the module again; single-instance behaviour comes only from the
        // DoubleCheck wrapper in the component.
        return (Observable) Preconditions.checkNotNull(module.titleStream(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<String> get() {
        return provideSearchActionObservable(this.module);
    }
}
