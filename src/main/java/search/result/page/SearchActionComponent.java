/*
 * Implements the search result Component from two inputs: a SearchResultScope module reached only
 * through the provider classes, and a Dependency object whose streams are fetched anew on each
 * call. The constructor runs initialize() at once, so every Provider field is set before any
 * accessor or injectMembers can use it. Module-backed values are cached per component, so the
 * controller and the getters share objects. For example, the Boolean subject injected as the
 * scrolling subject is the one visibilityEvents() returns. Creation goes through Builder, which
 * requires both inputs.
 */
package search.result.page;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import search.model.SearchInputAction;
import search.model.SearchPageType;
import com.app.search.page.result.arrangement.GoodsArrangement;
import app.share.sharing.ShareListener;
import app.share.sharing.screenshot.ScreenshotShare;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActionComponent implements SearchResultBuilder.Component {
  // Kept for the component's lifetime; every Dependency-backed accessor calls into it again, with
  // no caching.
  public final SearchResultBuilder.Dependency dependencies;

  public Provider<SearchResultPresenter> presenterProvider;

  // Observer injected into the controller; its counterpart pageDelegateObservableProvider is
  // returned from getStateEvents().
  public Provider<Observer<ResultItemViewScrollBean>> pageDelegateSingleProvider;

  // Injected as the toolbar search text observer; the module's matching Observable<String> comes
  // out through inputTextStream().
  public Provider<Observer<String>> stringSingleProvider;

  // Injected as the share-icon click observer; pairObservableProvider backs getPairEvents().
  public Provider<Observer<Pair<String, ShareListener>>> pairSingleProvider;

  // Injected as the app bar offset observer; integerObservableProvider backs getPageIndexEvents().
  public Provider<Observer<Integer>> integerSingleProvider;

  public Provider<ScreenshotShare> managerProvider;

  public Provider<PublishSubject<Boolean>> booleanSubjectProvider;

  public Provider<Observable<Pair<String, ShareListener>>> pairObservableProvider;

  // Not injected into the controller; returned only from stateEvents().
  public Provider<Observer<GoodsArrangement>> modelSingleProvider;

  public Provider<Observable<Unit>> unitObservableProvider;

  public Provider<Observable<ResultItemViewScrollBean>> pageDelegateObservableProvider;

  public Provider<Observable<Integer>> integerObservableProvider;

  public Provider<Observer<Unit>> unitSingleProvider;

  public Provider<Observable<String>> stringObservableProvider;

  public Provider<Observable<GoodsArrangement>> modelObservableProvider;

  // The module is not stored as a field; it lives on only inside the provider objects built in
  // initialize().
  public SearchActionComponent(SearchResultBuilder.SearchResultScope moduleParam,
      SearchResultBuilder.Dependency dependenciesParam) {
    this.dependencies = dependenciesParam;
    // Must run here, since every accessor and injectMembers dereference the Provider fields, which
    // stay null until this returns.
    initialize(moduleParam, dependenciesParam);
  }

  // Preferred entry point; Builder.build() checks that both inputs were set.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public BehaviorSubject<Pair<SearchPageType, Object>> eventSubject() {
    // Fetches actionStream() on every call. A null result throws NullPointerException with the
    // component-method message.
    return Preconditions.checkNotNull(dependencies.actionStream(), "Cannot return null from a non-@Nullable component method");
  }

  // Each module binding is wrapped in DoubleCheck so it is created once per component.
  @SuppressWarnings("unchecked")
  public final void initialize(final SearchResultBuilder.SearchResultScope moduleParam,
      final SearchResultBuilder.Dependency dependenciesParam) {
    // Nothing is created yet: DoubleCheck calls the module only on the first get() and returns the
    // cached value after that, so a module method returning null fails at first use.
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(moduleParam));
    this.pageDelegateSingleProvider = DoubleCheck.provider(PageDelegateSingleProvider.create(moduleParam));
    this.stringSingleProvider = DoubleCheck.provider(StringSingleProvider.create(moduleParam));
    this.pairSingleProvider = DoubleCheck.provider(PairSingleProvider.create(moduleParam));
    this.integerSingleProvider = DoubleCheck.provider(SingleIntegerProvider.create(moduleParam));
    this.managerProvider = DoubleCheck.provider(ManagerProvider.create(moduleParam));
    this.booleanSubjectProvider = DoubleCheck.provider(BooleanSubjectProvider.create(moduleParam));
    this.pairObservableProvider = DoubleCheck.provider(PairObservableProvider.create(moduleParam));
    this.modelSingleProvider = DoubleCheck.provider(ModelSingleProvider.create(moduleParam));
    this.unitObservableProvider = DoubleCheck.provider(UnitObservableProvider.create(moduleParam));
    this.pageDelegateObservableProvider = DoubleCheck.provider(PageDelegateObservableProvider.create(moduleParam));
    this.integerObservableProvider = DoubleCheck.provider(ObservableIntegerProvider.create(moduleParam));
    this.unitSingleProvider = DoubleCheck.provider(UnitSingleProvider.create(moduleParam));
    this.stringObservableProvider = DoubleCheck.provider(StringObservableProvider.create(moduleParam));
    this.modelObservableProvider = DoubleCheck.provider(ModelObservableProvider.create(moduleParam));
  }

  @Override
  public void inject(SearchResultController controller) {
    // The returned instance is ignored; the controller is filled in place.
    injectMembers(controller);
  }

  @Override
  public XhsActivity activity() {
    return Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method");
  }

  // Sets controller fields in a fixed order: presenter, then activity and Dependency streams, then
  // cached module objects. A Dependency that returns null throws midway and leaves the fields set
  // so far in place.
  public final SearchResultController injectMembers(SearchResultController instance) {
    // The first get() creates the presenter; any later controller injected by this component
    // receives the same presenter.
    PresenterInjector.injectMembers(instance, presenterProvider.get());
    SearchResultControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    // The same actionStream() also backs eventSubject().
    SearchResultControllerInjector.injectPairSubject(instance, Preconditions.checkNotNull(dependencies.actionStream(), "Cannot return null from a non-@Nullable component method"));
    SearchResultControllerInjector.injectSearchActionDataObservable(instance, Preconditions.checkNotNull(dependencies.searchActionStream(), "Cannot return null from a non-@Nullable component method"));
    SearchResultControllerInjector.injectResultItemViewScrollObserver(instance, pageDelegateSingleProvider.get());
    SearchResultControllerInjector.injectSearchResultTabObserver(instance, Preconditions.checkNotNull(dependencies.viewStateSingle(), "Cannot return null from a non-@Nullable component method"));
    // pageInfoStream() also backs getNoteUpdates() and noteUpdates().
    SearchResultControllerInjector.injectSearchResultTabObservable(instance, Preconditions.checkNotNull(dependencies.pageInfoStream(), "Cannot return null from a non-@Nullable component method"));
    SearchResultControllerInjector.injectScreenshotShowShareIconObservable(instance, Preconditions.checkNotNull(dependencies.keywordStream(), "Cannot return null from a non-@Nullable component method"));
    // backPressStream() also backs getRefreshEvents().
    SearchResultControllerInjector.injectScreenshotShareObservable(instance, Preconditions.checkNotNull(dependencies.backPressStream(), "Cannot return null from a non-@Nullable component method"));
    SearchResultControllerInjector.injectToolBarSearchTextObserver(instance, stringSingleProvider.get());
    SearchResultControllerInjector.injectShareIconClickObserver(instance, pairSingleProvider.get());
    SearchResultControllerInjector.injectAppbarLyOffsetObserver(instance, integerSingleProvider.get());
    SearchResultControllerInjector.injectScreenshotShare(instance, managerProvider.get());
    // The same cached PublishSubject as visibilityEvents(), so values pushed by either side reach
    // subscribers of the other.
    SearchResultControllerInjector.injectScrollingSubject(instance, booleanSubjectProvider.get());
    return instance;
  }

  @Override
  public Observable<ResultType> getNoteUpdates() {
    return Preconditions.checkNotNull(dependencies.pageInfoStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<SearchActionData> getActionEvents() {
    // Reads the same searchActionStream() as actionEvents() and the controller's injected
    // observable.
    return Preconditions.checkNotNull(dependencies.searchActionStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<Unit> getRefreshEvents() {
    return Preconditions.checkNotNull(dependencies.backPressStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<ResultItemViewScrollBean> getStateEvents() {
    // Returns the cached module value with no check here; the null check ran in
    // PageDelegateObservableProvider when it was first created.
    return pageDelegateObservableProvider.get();
  }

  @Override
  public PublishSubject<SearchInputAction> getTrackEvents() {
    // trackEvents() reads the same sortStream().
    return Preconditions.checkNotNull(dependencies.sortStream(), "Cannot return null from a non-@Nullable component method");
  }

  // The place tab's dependency names for the same streams.
  @Override
  public Observable<SearchActionData> actionEvents() {
    return Preconditions.checkNotNull(dependencies.searchActionStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<ResultType> noteUpdates() {
    return Preconditions.checkNotNull(dependencies.pageInfoStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<SearchInputAction> trackEvents() {
    return Preconditions.checkNotNull(dependencies.sortStream(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<Boolean> visibilityEvents() {
    // Cached subject shared with the controller's scrolling subject.
    return booleanSubjectProvider.get();
  }

  @Override
  public Observable<Integer> getPageIndexEvents() {
    return integerObservableProvider.get();
  }

  @Override
  public Observable<Pair<String, ShareListener>> getPairEvents() {
    return pairObservableProvider.get();
  }

  @Override
  public ScreenshotShare getRepository() {
    // Same ScreenshotShare instance that injectMembers hands to the controller.
    return managerProvider.get();
  }

  @Override
  public Observable<String> inputTextStream() {
    return stringObservableProvider.get();
  }

  @Override
  public Observer<Unit> searchClickSingle() {
    return unitSingleProvider.get();
  }

  @Override
  public Observable<Unit> resetEvents() {
    return unitObservableProvider.get();
  }

  @Override
  public Observer<GoodsArrangement> stateEvents() {
    return modelSingleProvider.get();
  }

  @Override
  public Observable<GoodsArrangement> searchParamStream() {
    return modelObservableProvider.get();
  }

  // Collects the module and dependencies. Each setter rejects null at once, and build() throws
  // IllegalStateException if either one was never set.
  public static final class Builder {
    public SearchResultBuilder.SearchResultScope module;

    public SearchResultBuilder.Dependency dependencies;

    public Builder() {
    }

    public Builder setModule(SearchResultBuilder.SearchResultScope moduleParam) {
      // Calling a setter again replaces the earlier value; only the last reaches build().
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public Builder setDependencies(SearchResultBuilder.Dependency dependenciesParam) {
      this.dependencies = Preconditions.checkNotNull(dependenciesParam);
      return this;
    }

    public SearchResultBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, SearchResultBuilder.SearchResultScope.class);
      Preconditions.checkBuilderRequirement(dependencies, SearchResultBuilder.Dependency.class);
      // Each build() makes a new component with its own cache, so two components built from one
      // module each call its methods separately.
      return new SearchActionComponent(module, dependencies);
    }
  }
}
