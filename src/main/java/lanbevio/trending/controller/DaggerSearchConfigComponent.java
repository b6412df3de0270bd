/*
 * Injects TrendingPageController from two parts given to its Builder: a PageScope module whose
 * four objects are made lazily, once per component, and a Dependency whose six values are asked
 * for on every inject. Any null from either fails with a NullPointerException carrying the message
 * shown.
 */
package lanbevio.trending.controller;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The trending hot list page's component, written the way Dagger writes one: presenter, adapter,
 * repository and tracker are made once per page from the page scope, the streams come from the
 * trending page that hosts it.
 */
public final class DaggerSearchConfigComponent implements SearchConfigHotListBuilder.Component {
    private final SearchConfigHotListBuilder.Dependency dependency;
    private final Provider<TrendingPagePresenter> presenterProvider;
    private final Provider<com.lorvodex.redview.multiadapter.MultiTypeAdapter> adapterProvider;
    private final Provider<TrendingRepository> repositoryProvider;
    private final Provider<lanbevio.search.trending.tracking.TrendingImpressionTracker> trackHelperProvider;

    private DaggerSearchConfigComponent(SearchConfigHotListBuilder.PageScope module, SearchConfigHotListBuilder.Dependency dependency) {
        this.dependency = dependency;
        // DoubleCheck calls the lambda only on the first get and returns that same object
        // afterwards, even across threads.
        this.presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method"));
        this.adapterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.getAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
        this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.repository(), "Cannot return null from a non-@Nullable @Provides method"));
        this.trackHelperProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.trackHelper(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TrendingPageController controller) {
        PresenterInjector.injectPresenter(controller, presenterProvider.get());
        controller.adapter = adapterProvider.get();
        controller.repository = repositoryProvider.get();
        controller.trackHelper = trackHelperProvider.get();
        // Dependency values are not cached: a second inject asks the dependency again, while the
        // module objects stay the same.
        controller.activity = Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method");
        controller.trendingActionSubject = Preconditions.checkNotNull(dependency.stateSubject(), "Cannot return null from a non-@Nullable component method");
        // keywordSubject becomes firstTrendingQueriesTitleSubject and configWithKeyword becomes
        // firstTrendingQueriesObserver; the controller sends its first trending word to both.
        controller.firstTrendingQueriesTitleSubject = Preconditions.checkNotNull(dependency.keywordSubject(), "Cannot return null from a non-@Nullable component method");
        // config becomes stackType, the position the controller uses both to filter placeholder
        // pairs and to key its first word.
        controller.stackType = Preconditions.checkNotNull(dependency.config(), "Cannot return null from a non-@Nullable component method");
        controller.firstTrendingQueriesObserver = Preconditions.checkNotNull(dependency.configWithKeyword(), "Cannot return null from a non-@Nullable component method");
        controller.placeHolderSubject = Preconditions.checkNotNull(dependency.configSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /** Both parts are required; build() throws IllegalStateException if one was never given. */
    public static final class Builder {
        private SearchConfigHotListBuilder.PageScope module;
        private SearchConfigHotListBuilder.Dependency dependency;

        public Builder setModule(SearchConfigHotListBuilder.PageScope module) {
            // Null is refused here at once, so build() can only fail for a part whose setter was
            // never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(SearchConfigHotListBuilder.Dependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public SearchConfigHotListBuilder.Component build() {
            // Checked in this order, so with both parts missing the error names PageScope.
            Preconditions.checkBuilderRequirement(module, SearchConfigHotListBuilder.PageScope.class);
            Preconditions.checkBuilderRequirement(dependency, SearchConfigHotListBuilder.Dependency.class);
            // Each build makes new providers, so no presenter, adapter, repository or tracker is
            // shared between two built components.
            return new DaggerSearchConfigComponent(module, dependency);
        }
    }
}
