/*
 * Provides the NearbyRecommendView from module.presenter(). The component memoizes it and injects
 * it as the controller's presenter, whose attach and detach observables SearchController
 * subscribes to.
 */
package nearby.recommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterFactory implements Factory<NearbyRecommendView> {
    public final RecommendBuilder.Module module;

    public SearchPresenterFactory(RecommendBuilder.Module module) {
        this.module = module;
    }

    public static SearchPresenterFactory create(RecommendBuilder.Module module) {
        return new SearchPresenterFactory(module);
    }

    public static NearbyRecommendView providePresenter(RecommendBuilder.Module module) {
        // Calls the module each time; a null result throws NullPointerException.
        return (NearbyRecommendView) Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NearbyRecommendView get() {
        return providePresenter(this.module);
    }
}
