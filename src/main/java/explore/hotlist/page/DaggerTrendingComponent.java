/*
 * Wires the controller of a hot board page. Builder collects a PageScope module and a Dependency,
 * build() checks both and constructs the component, and inject() fills every field of a
 * TrendingController. The module's four objects sit behind DoubleCheck providers, so each is made
 * on the first inject and the same instance is handed out afterwards. The activity and the action
 * subject are asked of the dependency again on every inject.
 */
package explore.hotlist.page;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;

/**
 * A hot board page's component, written the way Dagger writes one: presenter, adapter, repository
 * and tracker are made once per page from the page scope; activity and the search action stream
 * come from the trending page that hosts it.
 */
public final class DaggerTrendingComponent implements ExploreHotListBuilder.Component {
    /**
     * The host page's side; it is read on each inject and never cached.
     */
    private final ExploreHotListBuilder.Dependency dependency;
    private final Provider<TrendingPresenter> presenterProvider;
    private final Provider<MultiTypeAdapter> adapterProvider;
    private final Provider<HotBoardListRepository> repositoryProvider;
    private final Provider<TrendingImpressionTracker> trackHelperProvider;

    private DaggerTrendingComponent(ExploreHotListBuilder.PageScope module, ExploreHotListBuilder.Dependency dependency) {
        this.dependency = dependency;
        // DoubleCheck calls the module lazily and only once, so a second inject gets the same
        // presenter; a null from the module throws NullPointerException with this message.
        this.presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method"));
        this.adapterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.getAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
        this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.repository(), "Cannot return null from a non-@Nullable @Provides method"));
        this.trackHelperProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.trackHelper(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TrendingController controller) {
        PresenterInjector.injectPresenter(controller, presenterProvider.get());
        controller.adapter = adapterProvider.get();
        controller.repository = repositoryProvider.get();
        controller.trackHelper = trackHelperProvider.get();
        // Unlike the module's objects, these two are not cached: each inject calls the dependency
        // again, and a null throws NullPointerException.
        controller.activity = Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method");
        controller.trendingActionSubject = Preconditions.checkNotNull(dependency.stateSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /** Both parts are required; build() throws IllegalStateException if one was never given. */
    public static final class Builder {
        private ExploreHotListBuilder.PageScope module;
        private ExploreHotListBuilder.Dependency dependency;

        /**
         * A null module is rejected here at once, not later at build().
         */
        public Builder setModule(ExploreHotListBuilder.PageScope module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(ExploreHotListBuilder.Dependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public ExploreHotListBuilder.Component build() {
            // Throws IllegalStateException naming the class that is missing; the order of the two
            // setter calls does not matter.
            Preconditions.checkBuilderRequirement(module, ExploreHotListBuilder.PageScope.class);
            Preconditions.checkBuilderRequirement(dependency, ExploreHotListBuilder.Dependency.class);
            return new DaggerTrendingComponent(module, dependency);
        }
    }
}
