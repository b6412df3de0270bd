/*
 * Wires the nearby search screen's dependency graph: Builder collects a module and a dependency,
 * build() checks both and constructs the component, and initialize wraps one factory per object in
 * DoubleCheck so each object is created once per component. inject copies the presenter, action
 * subject, activity, recommend observer and keyboard subject into a SearchController, while
 * stateSubject, activity and modelStream expose the same cached instances to other callers.
 */
package nearby;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import nearby.search.model.SearchType;

import io.reactivex.Observable;

import kotlin.Pair;

import search.model.SearchPageType;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class NearbySearchComponent implements NearbySearchBuilder.Component {
  public Provider<NearbySearchPresenter> presenterProvider;

  public Provider<BehaviorSubject<Pair<SearchPageType, Object>>> searchActionProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<Observer<SearchType>> recommendTypeProvider;

  public Provider<Subject<Boolean>> keyboardSubjectProvider;

  public Provider<Observable<SearchType>> observableProvider;

  public NearbySearchComponent(NearbySearchBuilder.Module searchModule,
      NearbySearchBuilder.Dependency searchDependencies) {
    initialize(searchModule, searchDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the shared action subject, the same one injected into SearchController as
   * searchActionObservable.
   */
  @Override
  public BehaviorSubject<Pair<SearchPageType, Object>> stateSubject() {
    return searchActionProvider.get();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final NearbySearchBuilder.Module searchModule,
      final NearbySearchBuilder.Dependency searchDependencies) {
    // DoubleCheck memoizes the first get(), so the controller and stateSubject() callers see one
    // instance; without it every get() would call the module anew.
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(searchModule));
    this.searchActionProvider =
        DoubleCheck.provider(SearchActionSubjectProvider.create(searchModule));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(searchModule));
    this.recommendTypeProvider =
        DoubleCheck.provider(RecommendTypeSubjectProvider.create(searchModule));
    this.keyboardSubjectProvider =
        DoubleCheck.provider(KeyboardSubjectProvider.create(searchModule));
    this.observableProvider =
        DoubleCheck.provider(SearchObservableProvider.create(searchModule));
  }

  @Override
  public void inject(SearchController controller) {
    injectMembers(controller);
  }

  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  /**
   * Each value comes from a DoubleCheck provider, so injecting a second controller hands it the
   * same presenter and subjects as the first.
   */
  public final SearchController injectMembers(SearchController instance) {
    PresenterInjector.inject(instance, presenterProvider.get());
    SearchControllerInjector.injectActionSubject(instance, searchActionProvider.get());
    SearchControllerInjector.injectActivity(instance, activityProvider.get());
    SearchControllerInjector.injectRecommendSubject(instance, recommendTypeProvider.get());
    SearchControllerInjector.injectKeyboardSubject(instance, keyboardSubjectProvider.get());
    return instance;
  }

  /**
   * Emits SearchType values from the module's stateStream, cached like the other providers.
   */
  @Override
  public Observable<SearchType> modelStream() {
    return observableProvider.get();
  }

  public static final class Builder {
    public NearbySearchBuilder.Module searchModule;

    public NearbySearchBuilder.Dependency searchDependencies;

    public Builder() {}

    public Builder setSearchModule(NearbySearchBuilder.Module module) {
      this.searchModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setSearchDependencies(NearbySearchBuilder.Dependency dependency) {
      this.searchDependencies = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Both setters must have run first: checkBuilderRequirement throws for a field still null, and
     * the setters themselves reject null arguments through checkNotNull.
     */
    public NearbySearchBuilder.Component build() {
      Preconditions.checkBuilderRequirement(searchModule, NearbySearchBuilder.Module.class);
      Preconditions.checkBuilderRequirement(searchDependencies, NearbySearchBuilder.Dependency.class);
      return new NearbySearchComponent(searchModule, searchDependencies);
    }
  }
}
