/*
 * Assembles the recommend search scope. The Builder takes a Module and a Dependency, the
 * constructor stores the dependency, and initialize wraps one factory per binding in DoubleCheck;
 * inject then fills a SearchController. Because every provider is memoized, the streams handed to
 * the controller are the same instances the accessor methods return, so a caller of inputChanges()
 * or dismissSignal() reaches the controller's own observers. Values read from the dependency
 * (activity, model stream and state subject) are fetched anew on each call and only null-checked.
 */
package nearby.recommend;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Pair;

import search.model.SearchPageType;
import dagger.internal.DoubleCheck;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class DaggerSearchComponent implements RecommendBuilder.Component {
    /**
     * Set in the constructor and read on every call that needs the activity, model stream or state
     * subject; nothing from it is cached.
     */
    public final RecommendBuilder.Dependency component;
    /**
     * Each provider field stays null until initialize runs; after that, each returns one cached
     * instance for this component's lifetime.
     */
    public Provider<Subject<Boolean>> keyboardSubjectProvider;
    public Provider<Observer<String>> searchHintObserverProvider;
    public Provider<Observable<String>> searchHintObservableProvider;
    public Provider<Observable<String>> searchInputObservableProvider;
    public Provider<Observer<String>> clearObserverProvider;
    public Provider<NearbyRecommendView> presenterProvider;
    public Provider<PublishSubject<String>> searchInputSubjectProvider;
    public Provider<Observer<String>> toolbarTextObserverProvider;
    public Provider<Observable<String>> searchTypeObservableProvider;
    public Provider<Observer<String>> searchRecommendObserverProvider;
    public Provider<Observable<String>> searchActionObservableProvider;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public BehaviorSubject<Pair<SearchPageType, Object>> actionStream() {
        // Reads the dependency directly on every call; a null result throws NullPointerException
        // rather than being returned.
        return (BehaviorSubject) Preconditions.checkNotNull(this.component.stateSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(SearchController searchController) {
        injectSearchController(searchController);
    }

    public final SearchController injectSearchController(SearchController searchController) {
        // The first get() here creates the presenter; each setter after it writes a separate
        // controller field, so their relative order does not matter.
        PresenterInjector.injectPresenter(searchController, this.presenterProvider.get());
        // The activity is read from the dependency at injection time, not from a memoized
        // provider.
        SearchController_MembersInjector.injectActivity(searchController, (XhsActivity) Preconditions.checkNotNull(this.component.activity(), "Cannot return null from a non-@Nullable component method"));
        SearchController_MembersInjector.injectShowKeyboardSubject(searchController, this.keyboardSubjectProvider.get());
        SearchController_MembersInjector.injectToolbarTextObserver(searchController, this.toolbarTextObserverProvider.get());
        SearchController_MembersInjector.injectSearchTextObservable(searchController, this.searchActionObservableProvider.get());
        SearchController_MembersInjector.injectSearchInputTextObserver(searchController, this.searchRecommendObserverProvider.get());
        SearchController_MembersInjector.injectDoSearchAction(searchController, this.searchInputObservableProvider.get());
        SearchController_MembersInjector.injectClearObserver(searchController, this.clearObserverProvider.get());
        // modelStream() is also taken straight from the dependency, so each injection stores
        // whatever that call returns.
        SearchController_MembersInjector.injectSearchRecommendType(searchController, (Observable) Preconditions.checkNotNull(this.component.modelStream(), "Cannot return null from a non-@Nullable component method"));
        return searchController;
    }

    @Override
    public Observable<String> searchClicks() {
        // Backed by module.tagStream() through SearchHintObservableFactory.
        return this.searchHintObservableProvider.get();
    }

    @Override
    public Observable<String> deleteClicks() {
        // Backed by module.descStream() through SearchTypeObservableFactory.
        return this.searchTypeObservableProvider.get();
    }

    @Override
    public Observer<String> submitClicks() {
        // Backed by module.brandObservable() through ToolbarTextObserverFactory; this is not the
        // observer the controller receives as toolbarTextObserver.
        return this.searchHintObserverProvider.get();
    }

    @Override
    public XhsActivity activity() {
        return (XhsActivity) Preconditions.checkNotNull(this.component.activity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<String> searchKeywords() {
        // Same memoized instance that is injected as the controller's searchTextObservable.
        return this.searchActionObservableProvider.get();
    }

    @Override
    public Observer<String> inputChanges() {
        // Same memoized instance that is injected as the controller's searchInputTextObserver.
        return this.searchRecommendObserverProvider.get();
    }

    @Override
    public PublishSubject<String> queryRelay() {
        // Exposed only here; no controller field receives this subject.
        return this.searchInputSubjectProvider.get();
    }

    @Override
    public Subject<Boolean> dismissSignal() {
        // Same subject on which the controller pushes true and false for the keyboard.
        return this.keyboardSubjectProvider.get();
    }

    public DaggerSearchComponent(RecommendBuilder.Module module, RecommendBuilder.Dependency dependency) {
        this.component = dependency;
        // The dependency is stored before initialize, so it is already available when any provider
        // or accessor is used.
        initialize(module, dependency);
    }

    /**
     * Each provider wraps a module-backed factory with DoubleCheck.provider. Names cross over:
     * toolbarTextObserverProvider uses SearchHintObserverFactory and searchHintObserverProvider
     * uses ToolbarTextObserverFactory.
     */
    public final void initialize(RecommendBuilder.Module module, RecommendBuilder.Dependency dependency) {
        // Only wrapping happens here; no module method runs until a provider's first get().
        this.presenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(module));
        this.keyboardSubjectProvider = DoubleCheck.provider(KeyboardSubjectFactory.create(module));
        this.toolbarTextObserverProvider = DoubleCheck.provider(SearchHintObserverFactory.create(module));
        this.searchActionObservableProvider = DoubleCheck.provider(SearchActionObservableFactory.create(module));
        this.searchRecommendObserverProvider = DoubleCheck.provider(SearchRecommendObserverFactory.create(module));
        this.searchInputObservableProvider = DoubleCheck.provider(SearchInputObservableFactory.create(module));
        this.clearObserverProvider = DoubleCheck.provider(ClearObserverFactory.create(module));
        this.searchTypeObservableProvider = DoubleCheck.provider(SearchTypeObservableFactory.create(module));
        this.searchHintObservableProvider = DoubleCheck.provider(SearchHintObservableFactory.create(module));
        this.searchHintObserverProvider = DoubleCheck.provider(ToolbarTextObserverFactory.create(module));
        this.searchInputSubjectProvider = DoubleCheck.provider(SearchInputSubjectFactory.create(module));
    }

    public static final class Builder {
        public RecommendBuilder.Dependency component;
        public RecommendBuilder.Module searchModule;

        public Builder() {
        }

        public RecommendBuilder.Component build() {
            // If either input was never set, build throws IllegalStateException naming the missing
            // class, before any component is constructed.
            Preconditions.checkBuilderRequirement(this.searchModule, RecommendBuilder.Module.class);
            Preconditions.checkBuilderRequirement(this.component, RecommendBuilder.Dependency.class);
            return new DaggerSearchComponent(this.searchModule, this.component);
        }

        public Builder component(RecommendBuilder.Dependency dependency) {
            // A null argument throws NullPointerException immediately; the two setters can be
            // called in any order, and a repeated call replaces the earlier value.
            this.component = (RecommendBuilder.Dependency) Preconditions.checkNotNull(dependency);
            return this;
        }

        public Builder searchModule(RecommendBuilder.Module module) {
            this.searchModule = (RecommendBuilder.Module) Preconditions.checkNotNull(module);
            return this;
        }
    }
}
