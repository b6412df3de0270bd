/*
 * Builds and holds the dependency graph for the POI search result screen. During initialize, each
 * of the nine module-backed values is wrapped once in DoubleCheck. As a result, the fragment
 * injected by inject() and any caller of the accessors backed by those providers share the same
 * presenter, adapter, repositories and subjects. Values from the activity dependency are fetched
 * again on every call and checked for null.
 */
package app.poi.search;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;
import io.reactivex.subjects.PublishSubject;

public final class SearchResultPoiComponent implements SearchResultPoiBuilder.SearchResultPoiComponent {
  /**
   * Kept as a field because several methods read the activity side on demand; the module is
   * reached only through the providers built in initialize.
   */
  public final SearchResultPoiBuilder.SearchResultPoiDependency activityDependencies;

  public Provider<SearchResultPoiViewPresenter> presenterProvider;

  public Provider<UserResultPresenter> trackerProvider;

  public Provider<PagePresenter> linkerProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<PublishSubject<PoiFilterType>> subjectProvider;

  public Provider<PublishSubject<PoiFilterType>> actionSubjectProvider;

  public Provider<PublishSubject<PoiSortType>> filterStateSubjectProvider;

  public Provider<PublishSubject<PoiFilterType>> filterSubjectProvider;

  public Provider<PublishSubject<Boolean>> visibleSubjectProvider;

  public SearchResultPoiComponent(SearchResultPoiBuilder.SearchResultPoiModule appDependencies,
      SearchResultPoiBuilder.SearchResultPoiDependency activityDependencies) {
    this.activityDependencies = activityDependencies;

    // Runs before the constructor returns, so every provider field is set by the time the
    // component can be used.
    initialize(appDependencies, activityDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final SearchResultPoiBuilder.SearchResultPoiModule appDependencies,
      final SearchResultPoiBuilder.SearchResultPoiDependency activityDependencies) {
    // DoubleCheck calls the wrapped factory on the first get() only and returns that value
    // afterwards, so the module method behind each line runs at most once per component.
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(appDependencies));
    this.trackerProvider = DoubleCheck.provider(TrackerProvider.create(appDependencies));
    this.linkerProvider = DoubleCheck.provider(DataProvider.create(appDependencies));
    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(appDependencies));
    this.subjectProvider = DoubleCheck.provider(SubjectProvider.create(appDependencies));
    this.actionSubjectProvider = DoubleCheck.provider(ActionSubjectProvider.create(appDependencies));
    this.filterStateSubjectProvider = DoubleCheck.provider(FilterStateSubjectProvider.create(appDependencies));
    this.filterSubjectProvider = DoubleCheck.provider(FilterSubjectProvider.create(appDependencies));
    this.visibleSubjectProvider = DoubleCheck.provider(VisibleSubjectProvider.create(appDependencies));
  }

  @Override
  public void inject(PoiResultFragment fragment) {
    injectPoiResultFragment(fragment);
  }

  @Override
  public PublishSubject<PoiFilterType> stickerSortSubject() {
    // Same instance as the fragment's trackReloadFilterDataSubject, so events pushed here reach
    // subscribers of that field.
    return actionSubjectProvider.get();
  }

  @Override
  public XhsActivity activity() {
    return Preconditions.checkNotNull(activityDependencies.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<SearchActionData> searchActionObservable() {
    return Preconditions.checkNotNull(activityDependencies.actionEvents(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserResultPresenter stickerFilterRepository() {
    // Shares the memoized UserResultPresenter that injection stores in the fragment's poiRepo.
    return trackerProvider.get();
  }

  @Override
  public PublishSubject<PoiFilterType> stickerComprehensiveSubject() {
    // Returns the subject the fragment holds as hideFilterViewSubject.
    return filterSubjectProvider.get();
  }

  @Override
  public PublishSubject<PoiFilterType> stickerPriceSubject() {
    // Returns the subject the fragment holds as reloadFilterDataSubject.
    return subjectProvider.get();
  }

  @Override
  public PublishSubject<PoiSortType> stickerActionSubject() {
    // Returns the PoiSortType subject the fragment holds as trackComprehensiveReloadFilter.
    return filterStateSubjectProvider.get();
  }

  @Override
  public PublishSubject<Boolean> stickerBooleanSubject() {
    // Read from the activity dependency on each call rather than from visibleSubjectProvider, so
    // it comes from a different source than stickerVisibilitySubject and is not memoized here.
    return Preconditions.checkNotNull(activityDependencies.visibilityEvents(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the PagePresenter held by linkerProvider; trackerProvider holds the
   * UserResultPresenter instead.
   */
  @Override
  public PagePresenter stickerDataProvider() {
    return linkerProvider.get();
  }

  @Override
  public PublishSubject<Boolean> stickerVisibilitySubject() {
    // Same memoized subject the fragment holds as updateFilterTitleSubject.
    return visibleSubjectProvider.get();
  }

  public final PoiResultFragment injectPoiResultFragment(PoiResultFragment instance) {
    // The presenter is injected first, then each field is set through a static setter. This
    // per-setter path is the only one that works, because SearchResultPoiInjector.injectMembers
    // throws.
    PresenterInjector.injectMembers(instance, presenterProvider.get());
    // Activity-side values are checked for null at injection time, so a missing one throws
    // NullPointerException before the fragment is returned.
    SearchResultPoiInjector.setActivity(instance, Preconditions.checkNotNull(activityDependencies.activity(), "Cannot return null from a non-@Nullable component method"));
    SearchResultPoiInjector.setTracker(instance, trackerProvider.get());
    SearchResultPoiInjector.setLinker(instance, linkerProvider.get());
    SearchResultPoiInjector.setSearchActionObservable(instance, Preconditions.checkNotNull(activityDependencies.actionEvents(), "Cannot return null from a non-@Nullable component method"));
    SearchResultPoiInjector.setAdapter(instance, adapterProvider.get());
    SearchResultPoiInjector.setSubject(instance, subjectProvider.get());
    SearchResultPoiInjector.setActionSubjectState(instance, actionSubjectProvider.get());
    SearchResultPoiInjector.setFilterStateSubject(instance, filterStateSubjectProvider.get());
    SearchResultPoiInjector.setFilterSubject(instance, filterSubjectProvider.get());
    SearchResultPoiInjector.setVisibleStateSubject(instance, visibleSubjectProvider.get());
    // noteUpdates() feeds searchResultTabObservable, and trackEvents() on the next line feeds
    // searchToolbarEventObservable.
    SearchResultPoiInjector.setActionSubject(instance, Preconditions.checkNotNull(activityDependencies.noteUpdates(), "Cannot return null from a non-@Nullable component method"));
    SearchResultPoiInjector.setVisibleSubject(instance, Preconditions.checkNotNull(activityDependencies.trackEvents(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects both dependencies. Each build() call creates a separate component with its own
   * providers, so instances are not shared across components.
   */
  public static final class Builder {
    public SearchResultPoiBuilder.SearchResultPoiModule appDependencies;

    public SearchResultPoiBuilder.SearchResultPoiDependency activityDependencies;

    public Builder() {
    }

    public Builder appDependencies(SearchResultPoiBuilder.SearchResultPoiModule appDependencies) {
      // Rejects null at once with NullPointerException instead of waiting for build().
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    public Builder activityDependencies(SearchResultPoiBuilder.SearchResultPoiDependency activityDependencies) {
      this.activityDependencies = Preconditions.checkNotNull(activityDependencies);
      return this;
    }

    public SearchResultPoiBuilder.SearchResultPoiComponent build() {
      // Throws IllegalStateException naming the missing type when its setter was never called.
      Preconditions.checkBuilderRequirement(appDependencies, SearchResultPoiBuilder.SearchResultPoiModule.class);
      Preconditions.checkBuilderRequirement(activityDependencies, SearchResultPoiBuilder.SearchResultPoiDependency.class);
      return new SearchResultPoiComponent(appDependencies, activityDependencies);
    }
  }
}
