/*
 * Assembles a ResultNoteController's collaborators. The builder requires both a SearchComponent
 * module and a Dependency. The constructor turns each module factory into a lazy, memoizing
 * provider. inject() then pushes twenty-one values into the controller in a fixed order. Every
 * module-backed accessor reads one of those providers, so accessors sharing a provider hand out
 * one instance: searchParamsSubject(), searchParamsSubjectView(), getEventStream() and
 * getActionSubject() all return the subject the controller got. Injecting a second controller
 * reuses every module-backed instance but reads each Dependency getter again.
 */
package search.result.note;

import android.graphics.Rect;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import lib.common.framework.page.reuse.PageContract;
import search.result.convert.NoteClickEventType;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;
import l.f0.g.p.g.d0.filter.FilterEvent;
import app.search.onebox.events.NoteDataHelper;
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
 * cached once per component. Values from the Dependency are read again on every
 * request and never cached.
 */
public final class NoteFilterComponent implements SearchResultNoteBuilder.Component {
  /**
   * Read directly at every injection and in activity(); none of its values pass through a
   * provider.
   */
  public final SearchResultNoteBuilder.Dependency dependency;

  /**
   * Each provider field is assigned once in initialize() and then only read; none of them hold a
   * value until its first get().
   */
  public Provider<NoteListPresenter> presenterProvider;

  public Provider<NoteSessionState> modelProvider;

  public Provider<NoteTrackHelper> trackHelperProvider;

  /**
   * Bound from the module's noteDataHelper() and injected as the controller's filter-tag helper;
   * it is a separate instance from filterDataProvider.
   */
  public Provider<NoteDataHelper> noteDataHelperProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<Subject<FilterEvent>> filterSubjectProvider;

  public Provider<Observer<ResultNoteFilterTagGroupWrapper>> filterTagSubjectProvider;

  public Provider<Subject<Pair<NoteClickEventType, Map<String, Object>>>> searchParamsSubjectProvider;

  public Provider<Observer<Rect>> rectSubjectProvider;

  public Provider<Subject<Pair<NoteClickEventType, Object>>> paramSubjectProvider;

  public Provider<Observable<Pair<NoteClickEventType, Object>>> paramObservableProvider;

  public Provider<Optional<PageContract>> filterItemsProvider;

  public Provider<Observable<ResultNoteFilterTagGroupWrapper>> filterTagObservableProvider;

  public Provider<Observable<Rect>> rectObservableProvider;

  /**
   * Bound from the module's searchRecommendHelper() and exposed only through
   * searchRecommendHelper(); the controller never receives it.
   */
  public Provider<NoteDataHelper> filterDataProvider;

  /**
   * The dependency is stored before initialize() runs, and the providers built there never read
   * it.
   */
  public NoteFilterComponent(SearchComponent moduleParam, SearchResultNoteBuilder.Dependency componentParam) {
    this.dependency = componentParam;
    initialize(moduleParam, componentParam);
  }

  /**
   * The only construction path that checks that both inputs were set.
   */
  public static NoteComponentBuilder builder() {
    return new NoteComponentBuilder();
  }

  /**
   * DoubleCheck.provider is lazy, so no module method runs here. The first get() on, say,
   * modelProvider calls ModelFactory, which calls sessionState() once, and every later get()
   * returns that same object.
   */
  public final void initialize(final SearchComponent moduleParam, final SearchResultNoteBuilder.Dependency componentParam) {
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(moduleParam));
    this.modelProvider = DoubleCheck.provider(ModelFactory.create(moduleParam));
    this.trackHelperProvider = DoubleCheck.provider(TrackHelperProviderFactory.create(moduleParam));
    // TrackHelperFactory yields a NoteDataHelper, not a NoteTrackHelper; the NoteTrackHelper comes
    // from TrackHelperProviderFactory on the line above.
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
    // The filled controller returned by injectResultNoteController is dropped here; callers keep
    // their own reference.
    injectResultNoteController(controller);
  }

  @Override
  public XhsActivity activity() {
    // Read from the Dependency on each call; a null throws NullPointerException. The same check is
    // repeated at injection.
    return Preconditions.checkNotNull(
        dependency.activity(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Observable<Rect> rectObservable() {
    // Shares its provider with getRectStream(), so both return one Observable.
    return rectObservableProvider.get();
  }

  @Override
  public Subject<FilterEvent> filterSubject() {
    // The same subject the controller receives as its sticker-filter subject and that
    // getFilterClickSubject() returns.
    return filterSubjectProvider.get();
  }

  public NoteDataHelper searchRecommendHelper() {
    // Returns the helper from the module's searchRecommendHelper(), not the noteDataHelper()
    // instance given to the controller.
    return filterDataProvider.get();
  }

  public Subject<Pair<NoteClickEventType, Object>> paramSubject() {
    // The same subject the controller receives as its recommend-action subject.
    return paramSubjectProvider.get();
  }

  public Observable<Pair<NoteClickEventType, Object>> paramObservable() {
    // The same observable the controller receives as its recommend-action observable; the shown
    // code does not tie it to paramSubject().
    return paramObservableProvider.get();
  }

  @Override
  public NoteSessionState getModel() {
    // The same object injected as the controller's data store.
    return modelProvider.get();
  }

  @Override
  public NoteTrackHelper trackHelper() {
    // One cached helper backs trackHelper(), getParentPresenter(), getTrackHelper(),
    // getPageComponent() and the controller's note-model field.
    return trackHelperProvider.get();
  }

  @Override
  public Optional<PageContract> optionalState() {
    // The same Optional the controller receives as its recommend-words value; it may be absent but
    // is never null.
    return filterItemsProvider.get();
  }

  @Override
  public Observable<ResultNoteFilterTagGroupWrapper> tagGroupObservable() {
    // Shares its provider with getTagGroupStream(). The controller is given the Observer side,
    // from filterTagSubjectProvider, instead.
    return filterTagObservableProvider.get();
  }

  /**
   * Fills the controller in the order written. A null from any Dependency getter throws
   * NullPointerException partway through, so fields injected before it stay set and those after it
   * are left untouched. Returns the same instance it was given.
   */
  public final ResultNoteController injectResultNoteController(ResultNoteController instance) {
    // The presenter is set first, so it is already in place even if a later check throws.
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    FeedControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectDataStore(instance, modelProvider.get());
    FeedControllerInjector.injectNoteModel(instance, trackHelperProvider.get());
    FeedControllerInjector.injectFilterTagHelper(instance, noteDataHelperProvider.get());
    FeedControllerInjector.injectAdapter(instance, adapterProvider.get());
    // This is the first Dependency getter after activity(). Each getter below is called once per
    // injection, and none of their results are cached.
    FeedControllerInjector.injectSearchActionObservable(instance, Preconditions.checkNotNull(dependency.getActionEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectStickerFilterSubject(instance, filterSubjectProvider.get());
    // An Observer from the module's tagGroupSubject(), distinct from the Observable that
    // tagGroupObservable() returns.
    FeedControllerInjector.injectFilterTagGroupObserver(instance, filterTagSubjectProvider.get());
    FeedControllerInjector.injectNoteEventSubject(instance, searchParamsSubjectProvider.get());
    // An Observer from the module's rectSubject(), distinct from the Observable that
    // rectObservable() returns.
    FeedControllerInjector.injectFilterTagRectObserver(instance, rectSubjectProvider.get());
    FeedControllerInjector.injectPositionObservable(instance, Preconditions.checkNotNull(dependency.getPageIndexEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectResultPageObservable(instance, Preconditions.checkNotNull(dependency.getStateEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectRefreshObservable(instance, Preconditions.checkNotNull(dependency.getRefreshEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectKeywordObservable(instance, Preconditions.checkNotNull(dependency.getPairEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectResultTypeObservable(instance, Preconditions.checkNotNull(dependency.getNoteUpdates(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectRepository(instance, Preconditions.checkNotNull(dependency.getRepository(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectSearchActionSubject(instance, Preconditions.checkNotNull(dependency.getTrackEvents(), "Cannot return null from a non-@Nullable component method"));
    FeedControllerInjector.injectRecommendActionSubject(instance, paramSubjectProvider.get());
    FeedControllerInjector.injectRecommendActionObservable(instance, paramObservableProvider.get());
    // The last injection; no further values are set after the recommend-words Optional.
    FeedControllerInjector.injectRecommendWordsOptional(instance, filterItemsProvider.get());
    return instance;
  }

  /** The note cards' dependency: the tab's tracker. */
  @Override
  public NoteTrackHelper getParentPresenter() {
    return trackHelperProvider.get();
  }

  /** The note cards' click events go to the same subject as searchParamsSubject. */
  @Override
  public Subject<Pair<NoteClickEventType, Map<String, Object>>> getEventStream() {
    return searchParamsSubjectProvider.get();
  }

  /** The recommended-user rows' actions go to the same subject as the note cards' events. */
  @Override
  public Subject<Pair<NoteClickEventType, Map<String, Object>>> getActionSubject() {
    return searchParamsSubjectProvider.get();
  }

  @Override
  public NoteTrackHelper getTrackHelper() {
    // Same instance as trackHelper() and the controller's note-model field.
    return trackHelperProvider.get();
  }

  /** The sticky filter bar's dependency: its clicks go to the filter subject. */
  @Override
  public Subject<FilterEvent> getFilterClickSubject() {
    return filterSubjectProvider.get();
  }

  @Override
  public Observable<Rect> getRectStream() {
    // Same Observable as rectObservable().
    return rectObservableProvider.get();
  }

  @Override
  public Observable<ResultNoteFilterTagGroupWrapper> getTagGroupStream() {
    // Same Observable as tagGroupObservable().
    return filterTagObservableProvider.get();
  }

  @Override
  public NoteTrackHelper getPageComponent() {
    // Same helper as getTrackHelper().
    return trackHelperProvider.get();
  }

  /** The list adapter, the same cached instance the controller gets. */
  @Override
  public MultiTypeAdapter adapter() {
    return adapterProvider.get();
  }

  @Override
  public Subject<Pair<NoteClickEventType, Map<String, Object>>> searchParamsSubject() {
    // The module's searchParamsSubject(), fetched once and shared with the controller's note-event
    // subject.
    return searchParamsSubjectProvider.get();
  }

  @Override
  public Subject<Pair<NoteClickEventType, Map<String, Object>>> searchParamsSubjectView() {
    // Returns exactly what searchParamsSubject() returns.
    return searchParamsSubjectProvider.get();
  }

  /**
   * Collects the two inputs; each build() call creates a new component whose providers cache
   * separately.
   */
  public static final class NoteComponentBuilder {
    public SearchComponent module;

    public SearchResultNoteBuilder.Dependency component;

    public NoteComponentBuilder() {
    }

    public NoteComponentBuilder module(SearchComponent module) {
      // A null argument throws NullPointerException immediately, rather than waiting for build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NoteComponentBuilder component(SearchResultNoteBuilder.Dependency component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public SearchResultNoteBuilder.Component build() {
      // Throws IllegalStateException if module() or component() was never called.
      Preconditions.checkBuilderRequirement(module, SearchComponent.class);
      Preconditions.checkBuilderRequirement(component, SearchResultNoteBuilder.Dependency.class);
      return new NoteFilterComponent(module, component);
    }
  }
}
