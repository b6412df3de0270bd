/*
 * Wires the goods right-filter page. A builder collects the page module and a parent component,
 * and the constructor creates one provider per page-module binding. The inject methods then push
 * those values into the presenter, the controller and the two filter adapters. Because a provider
 * returns the object it first fetched, the controller, presenter and adapters end up holding the
 * same adapter and the same event subject instances. The constructor calls initialize before
 * returning, so the providers are set before any inject method can run.
 */
package search.result.goods.rightfilter;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper;
import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterPresenter;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.modules.foundation.framework.base.ControllerInjector;
import search.goods.filter.adapter.FilterPriceRegionAdapter;
import search.goods.filter.adapter.FilterPriceRegionAdapterInjector;
import search.goods.filter.adapter.FilterTagGroupAdapter;
import search.goods.filter.adapter.FilterTagGroupAdapterInjector;
import app.search.goodsfilter.track.GoodsFilterTracker;

import javax.inject.Provider;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Dagger component for the goods right filter page; every binding comes from the page module
 * and is cached for the component's lifetime.
 */
public final class DaggerRightFilterComponent implements RightFilterBuilder.RightFilterComponent {
    /**
     * Each provider field is assigned only in initialize and read by the inject helpers below.
     */
    public Provider<ResultGoodsRightFilterPresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<ResultGoodsFilterDataWrapper> filterDataWrapperProvider;
    public Provider<String> keywordProvider;
    public Provider<String> searchSessionProvider;
    public Provider<String> keywordSourceProvider;
    public Provider<String> pageIdProvider;
    public Provider<GoodsFilterTracker> trackHelperProvider;
    /**
     * Yields the module's FilterTagGroupAdapter, which the controller receives through
     * injectFilterRepository.
     */
    public Provider<FilterTagGroupAdapter> trackHelperBridgeProvider;
    public Provider<FilterPriceRegionAdapter> actionHandlerProvider;
    public Provider<String> searchSourceProvider;
    /**
     * The one BehaviorSubject handed to both filter adapters and to the controller, so all three
     * hold the same subject instance.
     */
    public Provider<BehaviorSubject<Object>> eventBusProvider;
    public Provider<GoodsCountFetcher> trackingBuilderProvider;

    /**
     * Builds every provider at once, but nothing is read from the module until a provider's first
     * get().
     */
    public DaggerRightFilterComponent(RightFilterBuilder.PageModule pageModule, RightFilterBuilder.ParentComponent parentComponent) {
        initialize(pageModule, parentComponent);
    }

    /**
     * Set pageModule and parentComponent, then call build(); build() rejects either one if it was
     * never set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets only the presenter's adapter, the same cached instance that the controller receives.
     */
    @Override
    public void inject(ResultGoodsRightFilterPresenter presenter) {
        injectResultGoodsRightFilterPresenter(presenter);
    }

    /**
     * Gives the price-region adapter the shared event subject from the page module.
     */
    @Override
    public void inject(FilterPriceRegionAdapter adapter) {
        injectFilterPriceRegionAdapter(adapter);
    }

    @Override
    public void inject(FilterTagGroupAdapter adapter) {
        injectFilterTagGroupAdapter(adapter);
    }

    /**
     * Each DoubleCheck wrapper calls its factory at most once, on its first get(), and then
     * returns the stored value. For example, the presenter and controller inject paths both call
     * adapterProvider.get(), yet the module's adapter() runs only once. No provider here depends
     * on another, so the order of these assignments carries no meaning.
     */
    public final void initialize(RightFilterBuilder.PageModule pageModule, RightFilterBuilder.ParentComponent parentComponent) {
        presenterProvider = DoubleCheck.provider(PresenterProvider.create(pageModule));
        activityProvider = DoubleCheck.provider(ActivityProvider.create(pageModule));
        adapterProvider = DoubleCheck.provider(AdapterProvider.create(pageModule));
        filterDataWrapperProvider = DoubleCheck.provider(FilterDataWrapperProvider.create(pageModule));
        keywordProvider = DoubleCheck.provider(KeywordProvider.create(pageModule));
        searchSessionProvider = DoubleCheck.provider(SearchSessionProvider.create(pageModule));
        keywordSourceProvider = DoubleCheck.provider(KeywordSourceProvider.create(pageModule));
        pageIdProvider = DoubleCheck.provider(PageIdProvider.create(pageModule));
        trackHelperProvider = DoubleCheck.provider(TrackHelperProvider.create(pageModule));
        trackHelperBridgeProvider = DoubleCheck.provider(TrackHelperBridgeProvider.create(pageModule));
        actionHandlerProvider = DoubleCheck.provider(ActionHandlerProvider.create(pageModule));
        searchSourceProvider = DoubleCheck.provider(SearchSourceProvider.create(pageModule));
        eventBusProvider = DoubleCheck.provider(EventBusProvider.create(pageModule));
        trackingBuilderProvider = DoubleCheck.provider(TrackingBuilderProvider.create(pageModule));
    }

    /**
     * Fills all fourteen controller fields; any value not yet fetched is read from the module here
     * and cached for later calls.
     */
    @Override
    public void inject(ResultGoodsRightFilterController controller) {
        injectResultGoodsRightFilterController(controller);
    }

    /**
     * Returns the same presenter instance it was given, after setting its adapter.
     */
    public final ResultGoodsRightFilterPresenter injectResultGoodsRightFilterPresenter(ResultGoodsRightFilterPresenter presenter) {
        RightFilterPresenterMembersInjector.injectAdapter(presenter, adapterProvider.get());
        return presenter;
    }

    public final FilterPriceRegionAdapter injectFilterPriceRegionAdapter(FilterPriceRegionAdapter adapter) {
        FilterPriceRegionAdapterInjector.injectFilterActionSubject(adapter, eventBusProvider.get());
        return adapter;
    }

    public final FilterTagGroupAdapter injectFilterTagGroupAdapter(FilterTagGroupAdapter adapter) {
        FilterTagGroupAdapterInjector.injectFilterActionSubject(adapter, eventBusProvider.get());
        return adapter;
    }

    public final ResultGoodsRightFilterController injectResultGoodsRightFilterController(ResultGoodsRightFilterController controller) {
        // The presenter goes through the shared base ControllerInjector; every other field goes
        // through this page's members injector.
        ControllerInjector.injectPresenter(controller, presenterProvider.get());
        RightFilterControllerMembersInjector.injectActivity(controller, activityProvider.get());
        RightFilterControllerMembersInjector.injectAdapter(controller, adapterProvider.get());
        RightFilterControllerMembersInjector.injectFilterDataWrapper(controller, filterDataWrapperProvider.get());
        RightFilterControllerMembersInjector.injectSearchKeyword(controller, keywordProvider.get());
        RightFilterControllerMembersInjector.injectSearchId(controller, searchSessionProvider.get());
        RightFilterControllerMembersInjector.injectSearchWordFrom(controller, keywordSourceProvider.get());
        // The sort type field receives the module's pageId value.
        RightFilterControllerMembersInjector.injectSortType(controller, pageIdProvider.get());
        RightFilterControllerMembersInjector.injectTrackHelper(controller, trackHelperProvider.get());
        RightFilterControllerMembersInjector.injectFilterRepository(controller, trackHelperBridgeProvider.get());
        // The data source field receives the price-region adapter, and the callback set below
        // receives the GoodsCountFetcher.
        RightFilterControllerMembersInjector.injectDataSource(controller, actionHandlerProvider.get());
        RightFilterControllerMembersInjector.injectFilterSource(controller, searchSourceProvider.get());
        RightFilterControllerMembersInjector.injectFilterActionObservable(controller, eventBusProvider.get());
        RightFilterControllerMembersInjector.injectCallback(controller, trackingBuilderProvider.get());
        return controller;
    }

    /**
     * Collects the two required inputs; the setters reject null immediately, while build() reports
     * any input that was never set.
     */
    public static final class Builder {
        public RightFilterBuilder.PageModule pageModule;
        public RightFilterBuilder.ParentComponent parentComponent;

        public Builder() {}

        public Builder pageModule(RightFilterBuilder.PageModule pageModule) {
            // Throws a NullPointerException right away on null instead of leaving the failure to
            // build().
            Preconditions.checkNotNull(pageModule);
            this.pageModule = pageModule;
            return this;
        }

        public Builder parentComponent(RightFilterBuilder.ParentComponent parentComponent) {
            Preconditions.checkNotNull(parentComponent);
            this.parentComponent = parentComponent;
            return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the missing class if a
         * setter was skipped.
         */
        public RightFilterBuilder.RightFilterComponent build() {
            Preconditions.checkBuilderRequirement(pageModule, RightFilterBuilder.PageModule.class);
            Preconditions.checkBuilderRequirement(parentComponent, RightFilterBuilder.ParentComponent.class);
            return new DaggerRightFilterComponent(pageModule, parentComponent);
        }
    }
}
