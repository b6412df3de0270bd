/*
 * Wires a TrendingSearchController from two sources: a PageScope module and a Dependency. The
 * module's presenter, adapter, impression tracker and repository are each wrapped once in a
 * caching provider. The Dependency's activity, subjects, config and observer are fetched afresh on
 * every injection. The Builder collects both inputs. The constructor stores the dependency before
 * building the providers. inject hands the controller to injectTrendingSearchController, which
 * pushes each value in through PresenterInjector and TrendingControllerInjector.
 */
package lanbevio.store.trending;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import search.page.RecommendPosition;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class TrendingComponentImpl implements StoreHotListBuilder.Component {

    /**
     * Each of the four providers is a DoubleCheck wrapper, so its module method runs on the first
     * get, and later gets return that same instance for the component's lifetime.
     */
    public Provider<TrendingPresenter> presenterProvider;

    public Provider<MultiTypeAdapter> adapterProvider;

    public Provider<TrendingImpressionTracker> trackHelperProvider;

    public Provider<StoreTrendingRepository> modelProvider;

    public TrendingComponentImpl(StoreHotListBuilder.PageScope pageScope, StoreHotListBuilder.Dependency filterScope) {
        this.dependency = filterScope;
        initialize(pageScope, filterScope);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public StoreHotListBuilder.PageScope module;

        public StoreHotListBuilder.Dependency dependency;

        /**
         * Both setters must have been called before build; a missing module or dependency makes
         * checkBuilderRequirement throw IllegalStateException naming the absent type.
         */
        public StoreHotListBuilder.Component build() {
            Preconditions.checkBuilderRequirement(module, StoreHotListBuilder.PageScope.class);
            Preconditions.checkBuilderRequirement(dependency, StoreHotListBuilder.Dependency.class);
            return new TrendingComponentImpl(module, dependency);
        }

        public Builder setModule(StoreHotListBuilder.PageScope pageScope) {
            // Null is refused at set time with a NullPointerException, so build sees a null field
            // only when the setter was skipped.
            this.module = Preconditions.checkNotNull(pageScope);
            return this;
        }

        public Builder setDependency(StoreHotListBuilder.Dependency filterScope) {
            this.dependency = Preconditions.checkNotNull(filterScope);
            return this;
        }
    }

    public final void initialize(StoreHotListBuilder.PageScope pageScope, StoreHotListBuilder.Dependency filterScope) {
        // No module method runs here; each runs lazily on the first get of its provider, which
        // happens during the first injection.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(pageScope));
        this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(pageScope));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperFactory.create(pageScope));
        this.modelProvider = DoubleCheck.provider(ModelFactory.create(pageScope));
    }

    public final StoreHotListBuilder.Dependency dependency;

    @Override
    public void inject(TrendingSearchController trendingSearchController) {
        injectTrendingSearchController(trendingSearchController);
    }

    public final TrendingSearchController injectTrendingSearchController(TrendingSearchController controller) {
        // The presenter goes in first; if any later dependency value is null, its check throws,
        // and the setters that already ran stay applied to the controller.
        PresenterInjector.injectPresenter(controller, this.presenterProvider.get());
        XhsActivity activity = this.dependency.activity();
        Preconditions.checkNotNull((Object)activity, "Cannot return null from a non-@Nullable component method");
        TrendingControllerInjector.setActivity(controller, activity);
        TrendingControllerInjector.setAdapter(controller, (MultiTypeAdapter)this.adapterProvider.get());
        TrendingControllerInjector.setTrackHelper(controller, (TrendingImpressionTracker)this.trackHelperProvider.get());
        TrendingControllerInjector.setRepo(controller, (StoreTrendingRepository)this.modelProvider.get());
        // Unlike the module values, each dependency value is requested anew on every injection and
        // checked for null right before it is set.
        BehaviorSubject configSubject = this.dependency.configSubject();
        Preconditions.checkNotNull((Object)configSubject, "Cannot return null from a non-@Nullable component method");
        TrendingControllerInjector.setPlaceHolderSubject(controller, configSubject);
        RecommendPosition config = this.dependency.config();
        Preconditions.checkNotNull((Object)config, "Cannot return null from a non-@Nullable component method");
        TrendingControllerInjector.setCurrentStackType(controller, config);
        Observer configWithKeyword = this.dependency.configWithKeyword();
        Preconditions.checkNotNull((Object)configWithKeyword, "Cannot return null from a non-@Nullable component method");
        TrendingControllerInjector.setKeywordConfig(controller, configWithKeyword);
        BehaviorSubject stateSubject = this.dependency.stateSubject();
        Preconditions.checkNotNull((Object)stateSubject, "Cannot return null from a non-@Nullable component method");
        TrendingControllerInjector.setTrendingActionSubject(controller, stateSubject);
        return controller;
    }
}
