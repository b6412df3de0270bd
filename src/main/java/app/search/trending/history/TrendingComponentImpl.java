package app.search.trending.history;

import search.model.SearchPageType;
import app.core.alioth.search.common.SearchTag;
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

import o.a.r;

import p.q_2;

public final class TrendingComponentImpl implements TrendingBuilder.TrendingComponent {
  public final TrendingBuilder.ParentComponent parentComponent;

  public Provider<TrendingTabPresenter> presenterProvider;

  public Provider<TrendingState> stateProvider;

  public Provider<o.a.q0.b<TrendingSearchAction>> actionSubjectProvider;

  public Provider<r<p.i<RecommendPosition, String>>> queryObservableProvider;

  public Provider<TrendingImpressionTracker> trackHelperProvider;

  public Provider<o.a.x<p.i<RecommendPosition, String>>> queryStreamProvider;

  public TrendingComponentImpl(TrendingBuilder.TrendingModule trendingModuleParam, TrendingBuilder.ParentComponent parentComponentParam) {
    // The parent is stored before initialize() runs, but initialize() reads only the module and
    // does not use this field.
    this.parentComponent = parentComponentParam;
    initialize(trendingModuleParam, parentComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All six providers are built from the one module in the same way. Nothing here reads the parent
   * component.
   */
  public final void initialize(final TrendingBuilder.TrendingModule trendingModuleParam, final TrendingBuilder.ParentComponent parentComponentParam) {
    this.presenterProvider = m.c.a.b(PresenterFactory.create(trendingModuleParam));
    this.stateProvider = m.c.a.b(StateFactory.create(trendingModuleParam));
    this.actionSubjectProvider = m.c.a.b(ActionSubjectFactory.create(trendingModuleParam));
    this.queryObservableProvider = m.c.a.b(QueryObservableFactory.create(trendingModuleParam));
    this.trackHelperProvider = m.c.a.b(TrackHelperFactory.create(trendingModuleParam));
    this.queryStreamProvider = m.c.a.b(QueryStreamFactory.create(trendingModuleParam));
  }

  /**
   * The activity comes from the parent, not the module. It is fetched again on every call.
   */
  @Override
  public XhsActivity activity() {
    XhsActivity activity = parentComponent.activity();
    m.c.c_2.a(activity, "Cannot return null from a non-@Nullable component method");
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
   * Fills every field the controller needs: presenter, activity, search action streams, state,
   * trending actions, reload stream, search source, feed-type stream, result-tab stream, then
   * query stream. Module values come from the providers set in initialize(). Parent values are
   * fetched fresh on each call.
   */
  public final TrendingController injectTrendingController(TrendingController instance) {
    PresenterInjector.inject(instance, presenterProvider.get());
    XhsActivity activity = parentComponent.activity();
    m.c.c_2.a(activity, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectActivity(instance, activity);
    o.a.x<SearchActionData> searchActions = parentComponent.searchActionDataStream();
    m.c.c_2.a(searchActions, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectSearchActions(instance, searchActions);
    o.a.q0.b<p.i<SearchPageType, Object>> searchActionSubject = parentComponent.searchActionRelay();
    m.c.c_2.a(searchActionSubject, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectSearchActionSubject(instance, searchActionSubject);
    // The action provider here is also the one stateSubject() returns, so both read from the same
    // provider.
    TrendingControllerInjector.injectState(instance, stateProvider.get());
    TrendingControllerInjector.injectTrendingActions(instance, actionSubjectProvider.get());
    o.a.x<q_2> reloadSearchHistory = parentComponent.reloadSearchStream();
    m.c.c_2.a(reloadSearchHistory, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectReloadSearchHistory(instance, reloadSearchHistory);
    RecommendPosition searchSource = parentComponent.recommendPosition();
    m.c.c_2.a(searchSource, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectSearchSource(instance, searchSource);
    r<p.i<RecommendPosition, FeedSource>> feedTypeStream = parentComponent.feedTypeStream();
    m.c.c_2.a(feedTypeStream, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectFeedTypeStream(instance, feedTypeStream);
    r<ResultType> resultStream = parentComponent.resultTabStream();
    m.c.c_2.a(resultStream, "Cannot return null from a non-@Nullable component method");
    TrendingControllerInjector.injectResultStream(instance, resultStream);
    // This uses queryObservableProvider, not queryStreamProvider. The latter only backs
    // configWithKeyword().
    TrendingControllerInjector.injectQueryStream(instance, queryObservableProvider.get());
    return instance;
  }

  /**
   * Despite the name, this returns the trending action subject, from the same provider injected as
   * the controller's trending actions.
   */
  @Override
  public o.a.q0.b<TrendingSearchAction> stateSubject() {
    return actionSubjectProvider.get();
  }

  @Override
  public o.a.q0.c_2<String> keywordSubject() {
    o.a.q0.c_2<String> keywordSubject = parentComponent.keywordSubject();
    m.c.c_2.a(keywordSubject, "Cannot return null from a non-@Nullable component method");
    return keywordSubject;
  }

  /**
   * This is the same parent recommendPosition() that is injected as the controller's search
   * source.
   */
  @Override
  public RecommendPosition config() {
    RecommendPosition position = parentComponent.recommendPosition();
    m.c.c_2.a(position, "Cannot return null from a non-@Nullable component method");
    return position;
  }

  @Override
  public o.a.x<p.i<RecommendPosition, String>> configWithKeyword() {
    return queryStreamProvider.get();
  }

  @Override
  public o.a.q0.b<p.i<RecommendPosition, SearchConfigBean>> configSubject() {
    o.a.q0.b<p.i<RecommendPosition, SearchConfigBean>> configSubject = parentComponent.configRelay();
    m.c.c_2.a(configSubject, "Cannot return null from a non-@Nullable component method");
    return configSubject;
  }

  /**
   * Forwards the parent's search tag relay.
   */
  @Override
  public o.a.q0.b<SearchTag> stateRelay() {
    o.a.q0.b<SearchTag> searchTagRelay = parentComponent.searchTagRelay();
    m.c.c_2.a(searchTagRelay, "Cannot return null from a non-@Nullable component method");
    return searchTagRelay;
  }

  @Override
  public r<q_2> historyEvents() {
    r<q_2> historyEvents = parentComponent.historyEvents();
    m.c.c_2.a(historyEvents, "Cannot return null from a non-@Nullable component method");
    return historyEvents;
  }

  /**
   * Both fields start null. build() runs each one through the same guard, named by its class,
   * before constructing the component. Setters return this for chaining.
   */
  public static final class Builder {
    public TrendingBuilder.TrendingModule trendingModule;

    public TrendingBuilder.ParentComponent parentComponent;

    public Builder() {
    }

    public Builder module(TrendingBuilder.TrendingModule trendingModuleParam) {
      m.c.c_2.a(trendingModuleParam);
      this.trendingModule = trendingModuleParam;
      return this;
    }

    public Builder parentComponent(TrendingBuilder.ParentComponent parentComponentParam) {
      m.c.c_2.a(parentComponentParam);
      this.parentComponent = parentComponentParam;
      return this;
    }

    public TrendingBuilder.TrendingComponent build() {
      m.c.c_2.a(trendingModule, TrendingBuilder.TrendingModule.class);
      m.c.c_2.a(parentComponent, TrendingBuilder.ParentComponent.class);
      return new TrendingComponentImpl(trendingModule, parentComponent);
    }
  }
}
