/*
 * Dagger factory that gets the toolbar presenter from a module object, so the component can wrap
 * it in a provider. get and the static providePresenter both end in the module's presenter() call.
 */
package search.recommend.toolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<RecommendToolbarPresenter2> {
    private final RecommendToolbarBuilder.RecommendToolbarRouter module;

    public PresenterFactory(RecommendToolbarBuilder.RecommendToolbarRouter module2) {
        this.module = module2;
    }

    public static PresenterFactory create(RecommendToolbarBuilder.RecommendToolbarRouter module2) {
        return new PresenterFactory(module2);
    }

    public static RecommendToolbarPresenter2 providePresenter(RecommendToolbarBuilder.RecommendToolbarRouter instance) {
        // A null presenter is rejected with a NullPointerException carrying this message instead
        // of being injected.
        return (RecommendToolbarPresenter2) Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public RecommendToolbarPresenter2 get() {
        return providePresenter(this.module);
    }
}
