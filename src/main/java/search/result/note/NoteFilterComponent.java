package search.result.note;

import android.graphics.Rect;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.core.base.search.recommend.ResultFeedback;
import app.core.base.search.recommend.SearchActionData;
import app.core.base.search.recommend.SearchRecommendHelper;
import app.core.search.result.page.note.NoteActionType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;
import l.f0.g.p.g.d0.filter.FilterEvent;
import app.search.onebox.events.NoteDataHelper;
import search.result.note.SearchResultNoteBuilder.PageContract;
import search.result.note.SearchResultNoteBuilder.SearchComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observer;
import com.google.common.base.Optional;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

/**
 * Wires the result-note controller from two sources. Values from the SearchComponent module are
 * cached once per component. Values from the PageContract dependency are read again on every
 * request and never cached.
 */
public final class NoteFilterComponent implements SearchResultNoteBuilder.Component {
  public final PageContract dependency;

  public Provider<NoteListPresenter> presenterProvider;

  public Provider<NoteSessionState> modelProvider;

  public Provider<NoteTrackHelper> trackHelperProvider;

  public Provider<NoteDataHelper> noteDataHelperProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<Subject<FilterEvent>> filterSubjectProvider;

  public Provider<Observer<ResultNoteFilterTagGroupWrapper>> filterTagSubjectProvider;

  public Provider<Subject<Pair<NoteActionType, Map<String, Object>>>> searchParamsSubjectProvider;

  public Provider<Observer<Rect>> rectSubjectProvider;

  public Provider<Subject<Pair<SearchActionData, Object>>> paramSubjectProvider;

  public Provider<Observable<Pair<SearchActionData, Object>>> paramObservableProvider;

  public Provider<Optional<ResultFeedback>> filterItemsProvider;

  public Provider<Observable<ResultNoteFilterTagGroupWrapper>> filterTagObservableProvider;

  public Provider<Observable<Rect>> rectObservableProvider;

  public Provider<SearchRecommendHelper> filterDataProvider;

  /**
   * The builder makes sure both arguments are non-null. This constructor does not check them
   * itself.
   */
  public NoteFilterComponent(SearchComponent moduleParam, PageContract componentParam) {
    this.dependency = componentParam;
    initialize(moduleParam, componentParam);
  }

  public static NoteComponentBuilder builder() {
    return new NoteComponentBuilder();
  }

  /**
   * Wrapping a factory in DoubleCheck.provider calls nothing on the module yet. Each module method
   * runs on the first get(), and that result is reused for the life of this component. No provider
   * here depends on another, so the order of these lines carries no meaning.
   */
  public final void initialize(final SearchComponent moduleParam, final PageContract componentParam) {
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(moduleParam));
    this.modelProvider = DoubleCheck.provider(ModelFactory.create(moduleParam));
    // The NoteTrackHelper comes from TrackHelperProviderFactory. The NoteDataHelper on the next
    // line comes from TrackHelperFactory.
    this.trackHelperProvider = DoubleCheck.provider(TrackHelperProviderFactory.create(moduleParam));
    this.noteDataHelperProvider = DoubleCheck.provider(TrackHelperFactory.create(moduleParam));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(moduleParam));
    this.filterSubjectProvider = DoubleCheck.provider(FilterSubjectFactory.create(moduleParam));
    this.filterTagSubjectProvider = DoubleCheck.provider(TagGroupSubjectFactory.create(moduleParam));
    this.searchParamsSubjectProvider = DoubleCheck.provider(SearchParamsSubjectFactory.create(moduleParam));
    this.rectSubjectProvider = DoubleCheck.provider(RectSubjectFactory.create(moduleParam));
    this.paramSubjectProvider = DoubleCheck.provider(ParamSubjectFactory.create(moduleParam));
    this.paramObservableProvider = DoubleCheck.provider(ParamObservableFactory.create(moduleParam));
    this.filterItemsProvider = DoubleCheck.provider(FilterItemsFactory.create(moduleParam));
    this.filterTagObservableProvider = DoubleCheck.provider(TagGroupObservableFactory.create(moduleParam));
    this.rectObservableProvider = DoubleCheck.provider(RectObservableFactory.create(moduleParam));
    this.filterDataProvider = DoubleCheck.provider(FilterDataFactory.create(moduleParam));
  }

  @Override
  public void inject(ResultNoteController controller) {
    injectResultNoteController(controller);
  }

  /**
   * Not cached: each call asks the dependency again. A null result throws NullPointerException.
   */
  @Override
  public XhsActivity activity() {
    return Preconditions.checkNotNull(
        dependency.activity(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<Rect> rectObservable() {
    return rectObservableProvider.get();
  }

  @Override
  public Subject<FilterEvent> filterSubject() {
    return filterSubjectProvider.get();
  }

  public SearchRecommendHelper searchRecommendHelper() {
    return filterDataProvider.get();
  }

  public Subject<Pair<SearchActionData, Object>> paramSubject() {
    return paramSubjectProvider.get();
  }

  public Observable<Pair<SearchActionData, Object>> paramObservable() {
    return paramObservableProvider.get();
  }

  @Override
  public NoteSessionState getModel() {
    return modelProvider.get();
  }

  @Override
  public NoteTrackHelper trackHelper() {
    return trackHelperProvider.get();
  }

  /**
   * Served by the same cached instance that injectResultNoteController passes to setSearchSource.
   */
  @Override
  public Optional<ResultFeedback> optionalState() {
    return filterItemsProvider.get();
  }

  @Override
  public Observable<ResultNoteFilterTagGroupWrapper> tagGroupObservable() {
    return filterTagObservableProvider.get();
  }

  /**
   * Module-backed values are the cached instances, so the controller and this component's
   * accessors share the same objects. Dependency-backed values are fetched fresh for each
   * injection. A null from any of them throws NullPointerException partway through, leaving only
   * the earlier fields set.
   */
  public final ResultNoteController injectResultNoteController(ResultNoteController instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    FeedControllerInjector.setActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setStore(instance, modelProvider.get());
    FeedControllerInjector.setTrackHelper(instance, trackHelperProvider.get());
    FeedControllerInjector.setNoteDataHelper(instance, noteDataHelperProvider.get());
    FeedControllerInjector.setAdapter(instance, adapterProvider.get());
    FeedControllerInjector.setActionStream(instance, Preconditions.checkNotNull(dependency.getActionEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setActionSubject(instance, filterSubjectProvider.get());
    // The controller receives filterTagSubjectProvider here, not the separately cached
    // tagGroupObservable value. The same holds for the rect value on setRectStream.
    FeedControllerInjector.setFilterTagStream(instance, filterTagSubjectProvider.get());
    FeedControllerInjector.setParamsSubject(instance, searchParamsSubjectProvider.get());
    FeedControllerInjector.setRectStream(instance, rectSubjectProvider.get());
    FeedControllerInjector.setCountStream(instance, Preconditions.checkNotNull(dependency.getPageIndexEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setStateStream(instance, Preconditions.checkNotNull(dependency.getStateEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setRefreshStream(instance, Preconditions.checkNotNull(dependency.getRefreshEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setTrackStream(instance, Preconditions.checkNotNull(dependency.getPairEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setNoteStream(instance, Preconditions.checkNotNull(dependency.getNoteUpdates(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setScreenshotShare(instance, Preconditions.checkNotNull(dependency.getScreenshotShare(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setEventSubject(instance, Preconditions.checkNotNull(dependency.getTrackEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.setPayloadSubject(instance, paramSubjectProvider.get());
    FeedControllerInjector.setPayloadStream(instance, paramObservableProvider.get());
    FeedControllerInjector.setSearchSource(instance, filterItemsProvider.get());
    return instance;
  }

  /**
   * This method and searchParamsSubjectView return the same cached instance.
   */
  @Override
  public Subject<Pair<NoteActionType, Map<String, Object>>> searchParamsSubject() {
    return searchParamsSubjectProvider.get();
  }

  @Override
  public Subject<Pair<NoteActionType, Map<String, Object>>> searchParamsSubjectView() {
    return searchParamsSubjectProvider.get();
  }

  /**
   * Both module and component must be set before build. Each setter rejects null at once, and a
   * second call replaces the earlier value.
   */
  public static final class NoteComponentBuilder {
    public SearchComponent module;

    public PageContract component;

    public NoteComponentBuilder() {
    }

    public NoteComponentBuilder module(SearchComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NoteComponentBuilder component(PageContract component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either value was never set.
     */
    public SearchResultNoteBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, SearchComponent.class);
      Preconditions.checkBuilderRequirement(component, PageContract.class);
      return new NoteFilterComponent(module, component);
    }
  }
}
