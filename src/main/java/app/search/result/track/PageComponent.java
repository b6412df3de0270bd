/*
 * Wires one ResultGoodsPage. The constructor builds memoizing providers over the GoodsScope, and
 * injectPage fills the page's fields from those providers and from the GoodsDependency. Values
 * taken from the scope are fetched once per component through DoubleCheck, then shared between
 * injection and accessor methods such as couponsStream(). Values from the dependency are read and
 * null-checked again on every call. A component is made through PageComponentBuilder, which
 * requires both the scope and the dependency before build.
 */
package app.search.result.track;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import search.model.SearchInputAction;
import search.result.page.ResultItemViewScrollBean;
import search.result.page.ResultType;
import com.app.search.page.result.arrangement.GoodsArrangement;
import search.result.goods.adapter.FilterTagCallback;
import search.result.goods.adapter.GoodsFilterListener;
import app.search.goods.ResultGoodsCouponsInfoV2;
import lanbevio.goodssticker.ResultGoodsStickerData;
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class PageComponent implements GoodsBuilder.PageComponent {
    /**
     * Each provider below is set by initialize and caches the first value its factory returns, so
     * repeated get calls yield the same object for this component.
     */
    public Provider<FilterTagCallback> controllerProvider;
    public Provider<Observer<RecyclerViewScrollEvent>> feedbackEventsProvider;
    public Provider<Observable<RecyclerViewScrollEvent>> feedbackObservableProvider;
    public Provider<GoodsFilterListener> modelProvider;
    public Provider<Observer<ResultGoodsCouponsInfoV2>> itemClicksProvider;
    public Provider<Observable<ResultGoodsCouponsInfoV2>> itemClickObservableProvider;
    public Provider<Observer<ResultGoodsStickerData>> pageEventsProvider;
    public Provider<Observable<ResultGoodsStickerData>> pageEventObservableProvider;
    public Provider<ResultGoodsPresenter> presenterProvider;
    public Provider<PageDelegate> delegateProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<ResultGoodsTracker> trackHelperProvider;
    /**
     * Read directly, without a provider, by activity() and injectPage for the activity and the
     * event streams.
     */
    public final GoodsBuilder.GoodsDependency dependency;

    public PageComponent(GoodsBuilder.GoodsScope appDependencies,
                          GoodsBuilder.GoodsDependency activityDependencies) {
        // Stored before initialize runs; the providers themselves only use the scope.
        this.dependency = activityDependencies;
        initialize(appDependencies, activityDependencies);
    }

    public static PageComponentBuilder builder() {
        return new PageComponentBuilder();
    }

    public final void initialize(final GoodsBuilder.GoodsScope appDependencies, final GoodsBuilder.GoodsDependency activityDependencies) {
        // DoubleCheck.provider memoizes with locking: the factory's get, and so the scope lookup,
        // runs at most once, on the first get rather than here. Using the bare factory instead
        // would make each injection and accessor ask the scope again and could hand out different
        // instances.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(appDependencies));
        this.delegateProvider = DoubleCheck.provider(ViewFactory.create(appDependencies));
        this.pageEventsProvider = DoubleCheck.provider(PageEventSubjectFactory.create(appDependencies));
        this.feedbackEventsProvider = DoubleCheck.provider(FeedbackSubjectFactory.create(appDependencies));
        this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(appDependencies));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperFactory.create(appDependencies));
        this.itemClicksProvider = DoubleCheck.provider(ItemClickSubjectFactory.create(appDependencies));
        this.feedbackObservableProvider = DoubleCheck.provider(FeedbackEventsFactory.create(appDependencies));
        this.controllerProvider = DoubleCheck.provider(ItemControllerFactory.create(appDependencies));
        this.modelProvider = DoubleCheck.provider(ItemModelFactory.create(appDependencies));
        this.pageEventObservableProvider = DoubleCheck.provider(PageEventsFactory.create(appDependencies));
        this.itemClickObservableProvider = DoubleCheck.provider(ItemClicksFactory.create(appDependencies));
    }

    @Override
    public void inject(ResultGoodsPage resultGoodsPage) {
        injectPage(resultGoodsPage);
    }

    @Override
    public XhsActivity activity() {
        // Not cached: each call asks the dependency again and throws NullPointerException if it
        // returns null.
        return (XhsActivity) Preconditions.checkNotNull(dependency.activity(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FilterTagCallback getParentComponent() {
        // The first call triggers the scope lookup through ItemControllerFactory; later calls
        // return the same callback.
        return (FilterTagCallback) this.controllerProvider.get();
    }

    @Override
    public Observable<ResultGoodsStickerData> getDataObservable() {
        // Returns the same cached instance on every call, taken from the scope's
        // stickerActionObservable(). Its Observer counterpart is what injectPage gives the page as
        // stickerActionObservable.
        return (Observable<ResultGoodsStickerData>) this.pageEventObservableProvider.get();
    }

    @Override
    public Observable<RecyclerViewScrollEvent> getRecyclerViewScrollEventObservable() {
        return (Observable<RecyclerViewScrollEvent>) this.feedbackObservableProvider.get();
    }

    @Override
    public GoodsFilterListener getParentStore() {
        return (GoodsFilterListener) this.modelProvider.get();
    }

    @Override
    public Observable<ResultGoodsCouponsInfoV2> couponsStream() {
        // Cached stream from couponInfoUpdateObservable(). Its sender, from
        // couponInfoUpdateObserver(), is injected into the page as couponInfoUpdateObserver.
        return (Observable<ResultGoodsCouponsInfoV2>) this.itemClickObservableProvider.get();
    }

    /**
     * Sets the presenter first through PresenterInjector, then each field the page reads. Each
     * dependency value is null-checked, so a missing one throws NullPointerException partway
     * through and leaves the page partly injected. Returns the same instance it was given.
     */
    public final ResultGoodsPage injectPage(ResultGoodsPage instance) {
        PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
        PageMembersInjector.injectActivity(instance, (XhsActivity) Preconditions.checkNotNull(dependency.activity(),
                "Cannot return null from a non-@Nullable component method"));
        PageMembersInjector.injectGoodsRepo(instance, this.delegateProvider.get());
        PageMembersInjector.injectSearchActionDataObservable(instance, (Observable<SearchActionData>) Preconditions.checkNotNull(
                dependency.getActionEvents(), "Cannot return null from a non-@Nullable component method"));
        // The page receives the Observer side here, while the matching Observable is exposed by
        // getDataObservable(); both ends come from the same GoodsScope.
        PageMembersInjector.injectStickerActionObservable(instance, this.pageEventsProvider.get());
        PageMembersInjector.injectRecyclerViewScrollEventObserver(instance, (Observer<RecyclerViewScrollEvent>) this.feedbackEventsProvider.get());
        PageMembersInjector.injectAdapter(instance, (MultiTypeAdapter) this.adapterProvider.get());
        PageMembersInjector.injectTrackHelper(instance, this.trackHelperProvider.get());
        // Several dependency methods feed fields with other names. stateEvents() fills
        // goodsSingleArrangementObservable, resetEvents() fills goodsArrangeChangeObservable and
        // getStateEvents() fills itemViewScrollObservable. getRefreshEvents() fills
        // screenshotShareObservable, getPageIndexEvents() fills appbarOffsetObservable,
        // getNoteUpdates() fills searchResultTabObservable and getTrackEvents() fills
        // searchToolbarEventObservable. Keep this mapping in step when changing either side.
        PageMembersInjector.injectGoodsSingleArrangementObservable(instance, (Observer<GoodsArrangement>) Preconditions.checkNotNull(
                dependency.stateEvents(), "Cannot return null from a non-@Nullable component method"));
        PageMembersInjector.injectGoodsArrangeChangeObservable(instance, (Observable<Unit>) Preconditions.checkNotNull(
                dependency.resetEvents(), "Cannot return null from a non-@Nullable component method"));
        PageMembersInjector.injectItemViewScrollObservable(instance, (Observable<ResultItemViewScrollBean>) Preconditions.checkNotNull(
                dependency.getStateEvents(), "Cannot return null from a non-@Nullable component method"));
        PageMembersInjector.injectCouponInfoUpdateObserver(instance, this.itemClicksProvider.get());
        PageMembersInjector.injectScreenshotShareObservable(instance, (Observable<Unit>) Preconditions.checkNotNull(
                dependency.getRefreshEvents(), "Cannot return null from a non-@Nullable component method"));
        PageMembersInjector.injectAppbarOffsetObservable(instance, (Observable<Integer>) Preconditions.checkNotNull(
                dependency.getPageIndexEvents(), "Cannot return null from a non-@Nullable component method"));
        PageMembersInjector.injectSearchResultTabObservable(instance, (Observable<ResultType>) Preconditions.checkNotNull(
                dependency.getNoteUpdates(), "Cannot return null from a non-@Nullable component method"));
        PageMembersInjector.injectSearchToolbarEventObservable(instance, (PublishSubject<SearchInputAction>) Preconditions.checkNotNull(
                dependency.getTrackEvents(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the two inputs for PageComponent. Both setters reject null immediately with
     * NullPointerException and return this for chaining.
     */
    public static final class PageComponentBuilder {
        public GoodsBuilder.GoodsScope parentComponent;
        public GoodsBuilder.GoodsDependency dependencyComponent;

        public PageComponentBuilder() {
        }

        public PageComponentBuilder setParentComponent(
                GoodsBuilder.GoodsScope parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        public PageComponentBuilder setDependency(
                GoodsBuilder.GoodsDependency dependencyComponent) {
            this.dependencyComponent = Preconditions.checkNotNull(dependencyComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the type when a setter was
         * never called, so a component is never built with a missing input.
         */
        public GoodsBuilder.PageComponent build() {
            Preconditions.checkBuilderRequirement(this.parentComponent,
                    GoodsBuilder.GoodsScope.class);
            Preconditions.checkBuilderRequirement(this.dependencyComponent,
                    GoodsBuilder.GoodsDependency.class);
            return new PageComponent(this.parentComponent, this.dependencyComponent);
        }
    }
}
