/*
 * Wires the trending section's dependency graph. Values that the module creates are built lazily
 * and cached per component by DoubleCheck providers, which are set up in initialize. Values from
 * the parent dependency are fetched on each request and null-checked every time. inject fills a
 * TrendingController: first the presenter, then the activity and parent streams, then the cached
 * state and action subject, and last the query stream. Builder requires both a module and a parent
 * dependency before it constructs the component.
 */
package app.search.trending.history;

import search.model.SearchPageType;
import app.share.search.page.data.ExpandStatus;
import search.page.FeedSource;
import search.page.RecommendPosition;
import search.page.TrendingSearchAction;
import lanbevio.search.trending.tracking.TrendingImpressionTracker;
import search.result.page.ResultType;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.search.recommend.trending.TrendingController;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Unit;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;

public final class TrendingComponentImpl implements TrendingBuilder.TrendingComponent {
  /**
   * Source of the activity, the parent search streams and subjects, and the stack type; every
   * value read from it is checked for null on each call.
   */
  public final TrendingBuilder.TrendingDependency parentComponent;

  /**
   * Each provider below wraps a factory over the same module in DoubleCheck, so the module method
   * runs on the first get and later gets return that cached value.
   */
  public Provider<TrendingTabPresenter> presenterProvider;

  public Provider<TrendingState> stateProvider;

  public Provider<BehaviorSubject<TrendingSearchAction>> actionSubjectProvider;

  public Provider<Observable<Pair<RecommendPosition, String>>> queryObservableProvider;

  public Provider<TrendingImpressionTracker> trackHelperProvider;

  public Provider<Observer<Pair<RecommendPosition, String>>> queryStreamProvider;

  /**
   * initialize runs here so that all providers exist before any component method is called;
   * callers reach this constructor through Builder.build.
   */
  public TrendingComponentImpl(TrendingBuilder.TrendingModule trendingModuleParam, TrendingBuilder.TrendingDependency parentComponentParam) {
    this.parentComponent = parentComponentParam;
    initialize(trendingModuleParam, parentComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only creates the providers; nothing is asked of the module until a provider's get is first
   * called.
   */
  public final void initialize(final TrendingBuilder.TrendingModule trendingModuleParam, final TrendingBuilder.TrendingDependency parentComponentParam) {
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(trendingModuleParam));
    this.stateProvider = DoubleCheck.provider(StateFactory.create(trendingModuleParam));
    this.actionSubjectProvider = DoubleCheck.provider(ActionSubjectFactory.create(trendingModuleParam));
    this.queryObservableProvider = DoubleCheck.provider(QueryObservableFactory.create(trendingModuleParam));
    this.trackHelperProvider = DoubleCheck.provider(TrackHelperFactory.create(trendingModuleParam));
    this.queryStreamProvider = DoubleCheck.provider(QueryStreamFactory.create(trendingModuleParam));
  }

  @Override
  public XhsActivity activity() {
    // Read from the parent on every call instead of being cached here.
    XhsActivity activity = parentComponent.activity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    return activity;
  }

  @Override
  public void inject(TrendingController controller) {
    injectTrendingController(controller);
  }

  @Override
  public TrendingImpressionTracker trackHelper() {
    return trackHelperProvider.get();
  }

  /**
   * Sets every injected field of the controller and returns the same instance. Each parent value
   * is null-checked just before it is assigned, so a missing value throws after the earlier fields
   * are already set, leaving the controller partly injected.
   */
  public final TrendingController injectTrendingController(TrendingController instance) {
    // The presenter goes in first through PresenterInjector; it comes from the cached provider, so
    // two controllers injected by one component share one presenter.
    PresenterInjector.inject(instance, presenterProvider.get());
    XhsActivity activity = parentComponent.activity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectActivity(instance, activity);
    Observer<SearchActionData> searchActions = parentComponent.actionDataSingle();
    Preconditions.checkNotNull(searchActions, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectSearchActions(instance, searchActions);
    BehaviorSubject<Pair<SearchPageType, Object>> searchActionSubject = parentComponent.actionStream();
    Preconditions.checkNotNull(searchActionSubject, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectSearchActionSubject(instance, searchActionSubject);
    // State and action subject come from cached providers, so this controller and stateSubject
    // share the same subject, and every injection gets the same TrendingState.
    TrendingControllerInjector.injectState(instance, stateProvider.get());
    TrendingControllerInjector.injectTrendingActions(instance, actionSubjectProvider.get());
    // The parent's closeSingle observer becomes the controller's reloadSearchHistoryObserver.
    Observer<Unit> reloadSearchHistory = parentComponent.closeSingle();
    Preconditions.checkNotNull(reloadSearchHistory, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectReloadSearchHistory(instance, reloadSearchHistory);
    // The parent's stack type is used both as the controller's currentStackType here and as the
    // result of config.
    RecommendPosition searchSource = parentComponent.getStackType();
    Preconditions.checkNotNull(searchSource, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectSearchSource(instance, searchSource);
    Observable<Pair<RecommendPosition, FeedSource>> feedTypeStream = parentComponent.stackChangeStream();
    Preconditions.checkNotNull(feedTypeStream, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectFeedTypeStream(instance, feedTypeStream);
    Observable<ResultType> resultStream = parentComponent.pageInfoStream();
    Preconditions.checkNotNull(resultStream, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectResultStream(instance, resultStream);
    // The controller reads pairs from the module's observePairs stream, while configWithKeyword
    // hands out the module's pairObservable observer; both are cached.
    TrendingControllerInjector.injectQueryStream(instance, queryObservableProvider.get());
    return instance;
  }

  @Override
  public BehaviorSubject<TrendingSearchAction> stateSubject() {
    return actionSubjectProvider.get();
  }

  @Override
  public PublishSubject<String> keywordSubject() {
    // Comes straight from the parent's queryRelay and is not cached here.
    PublishSubject<String> keywordSubject = parentComponent.queryRelay();
    Preconditions.checkNotNull(keywordSubject, "Cannot return null from a non-@Nullable component method");
    return keywordSubject;
  }

  @Override
  public RecommendPosition config() {
    RecommendPosition position = parentComponent.getStackType();
    Preconditions.checkNotNull(position, "Cannot return null from a non-@Nullable component method");
    return position;
  }

  @Override
  public Observer<Pair<RecommendPosition, String>> configWithKeyword() {
    return queryStreamProvider.get();
  }

  @Override
  public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> configSubject() {
    BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> configSubject = parentComponent.configRelay();
    Preconditions.checkNotNull(configSubject, "Cannot return null from a non-@Nullable component method");
    return configSubject;
  }

  @Override
  public BehaviorSubject<ExpandStatus> stateRelay() {
    // Passes through the parent's filterRelay, null-checked on each call.
    BehaviorSubject<ExpandStatus> searchTagRelay = parentComponent.filterRelay();
    Preconditions.checkNotNull(searchTagRelay, "Cannot return null from a non-@Nullable component method");
    return searchTagRelay;
  }

  @Override
  public Observable<Unit> historyEvents() {
    Observable<Unit> historyEvents = parentComponent.historyEvents();
    Preconditions.checkNotNull(historyEvents, "Cannot return null from a non-@Nullable component method");
    return historyEvents;
  }

  /**
   * Collects the module and the parent dependency. Each setter rejects null at once, and build
   * rejects either one that was never set.
   */
  public static final class Builder {
    public TrendingBuilder.TrendingModule trendingModule;

    public TrendingBuilder.TrendingDependency parentComponent;

    public Builder() {
    }

    public Builder module(TrendingBuilder.TrendingModule trendingModuleParam) {
      Preconditions.checkNotNull(trendingModuleParam);
      this.trendingModule = trendingModuleParam;
      return this;
    }

    public Builder parentComponent(TrendingBuilder.TrendingDependency parentComponentParam) {
      Preconditions.checkNotNull(parentComponentParam);
      this.parentComponent = parentComponentParam;
      return this;
    }

    public TrendingBuilder.TrendingComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when its
      // setter was not called.
      Preconditions.checkBuilderRequirement(trendingModule, TrendingBuilder.TrendingModule.class);
      Preconditions.checkBuilderRequirement(parentComponent, TrendingBuilder.TrendingDependency.class);
      return new TrendingComponentImpl(trendingModule, parentComponent);
    }
  }
}
