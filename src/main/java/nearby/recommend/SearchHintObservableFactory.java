/*
 * Wraps the module's tagStream() as a Dagger Factory; the component memoizes it and hands it out
 * through searchClicks(), and no controller field receives it.
 */
package nearby.recommend;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHintObservableFactory implements Factory<Observable<String>> {
    public final RecommendBuilder.Module module;

    public SearchHintObservableFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchHintObservableFactory create(RecommendBuilder.Module module) {
        return new SearchHintObservableFactory(module);
    }

    public static Observable<String> provideSearchHintObservable(RecommendBuilder.Module module) {
        // A null result from the module becomes NullPointerException with this message rather than
        // an injected null.
        return (Observable) Preconditions.checkNotNull(module.tagStream(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<String> get() {
        return provideSearchHintObservable(this.module);
    }
}
