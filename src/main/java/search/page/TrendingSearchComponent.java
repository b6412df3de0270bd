/*
 * Builds the search page's injection graph from two parents. The first is a SearchComponent, whose
 * bindings are reached only through the twelve provider factories. The second is a
 * SearchDependency, kept in component for direct pass-through calls. The constructor runs
 * initialize, so every Provider field is set before inject or any accessor is used. injectMembers
 * writes the presenter and sixteen fields into a SearchPageController through
 * TrendingSearchInjector. Because each factory is wrapped in DoubleCheck, each SearchComponent
 * binding is fetched once and the same object is shared between injection and the accessors.
 */
package search.page;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import javax.inject.Provider;
import kotlin.Pair;
import search.result.page.ResultType;
import app.share.search.page.data.ExpandStatus;
import search.model.SearchPageType;
import search.page.RecommendBuilder.SearchComponent;
import search.page.RecommendBuilder.SearchDependency;
import search.page.RecommendBuilder.SearchPageComponent;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Unit;

public final class TrendingSearchComponent implements SearchPageComponent {
    /**
     * Each Provider field below is a DoubleCheck around one factory that reads a single
     * SearchComponent method. The fields stay null until initialize runs in the constructor.
     */
    public Provider<RecommendViewHelper> presenterProvider;
    public Provider<Observer<String>> inputProvider;
    public Provider<Observable<String>> resultProvider;
    public Provider<Observer<String>> queryProvider;
    public Provider<Observer<String>> suggestProvider;
    public Provider<RecommendPosition> trackerProvider;
    public Provider<BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>>> configSubjectProvider;
    public Provider<PublishSubject<String>> keywordSubjectProvider;
    /**
     * hintProvider reads searchWordStream(), while clearProvider reads searchHintSubject(). The
     * field names do not follow the factory names, so check initialize before rewiring.
     */
    public Provider<Observable<String>> hintProvider;
    public Provider<Observable<String>> stateProvider;
    public Provider<Observable<String>> actionProvider;
    public Provider<Observer<String>> clearProvider;
    /**
     * This parent supplies the activity, subjects and observers that are not cached here. Each
     * pass-through call asks it again and null-checks the answer.
     */
    public final SearchDependency component;

    /**
     * Collects both parents. Each setter rejects null at once through checkNotNull, and calling a
     * setter twice keeps the last value.
     */
    public static final class Builder {
        public SearchComponent searchComponent;
        public SearchDependency searchDependency;

        public Builder() { }

        public Builder searchComponent(SearchComponent component) {
            this.searchComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder searchDependency(SearchDependency component) {
            this.searchDependency = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * If either setter was never called, this throws IllegalStateException naming the missing
         * class, so a component is never built with a null parent.
         */
        public SearchPageComponent build() {
            Preconditions.checkBuilderRequirement(searchComponent, SearchComponent.class);
            Preconditions.checkBuilderRequirement(searchDependency, SearchDependency.class);
            return new TrendingSearchComponent(searchComponent, searchDependency);
        }
    }

    /**
     * Stores the dependency before initialize. searchComponent itself is not kept; it survives
     * only inside the factories.
     */
    public TrendingSearchComponent(SearchComponent searchComponent, SearchDependency searchDependency) {
        this.component = searchDependency;
        initialize(searchComponent, searchDependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only wraps the factories: no SearchComponent method runs here, so a null binding cannot fail
     * at this point. On the first get(), each DoubleCheck calls its SearchComponent method under a
     * lock, and later calls return that same object.
     */
    public final void initialize(final SearchComponent searchComponent, final SearchDependency searchDependency) {
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(searchComponent));

        this.queryProvider = DoubleCheck.provider(SearchQueryStreamProvider.create(searchComponent));

        this.hintProvider = DoubleCheck.provider(SearchWordStreamProvider.create(searchComponent));

        this.inputProvider = DoubleCheck.provider(SearchInputSubjectProvider.create(searchComponent));

        this.resultProvider = DoubleCheck.provider(SearchResultStreamProvider.create(searchComponent));

        this.suggestProvider = DoubleCheck.provider(SearchSuggestStreamProvider.create(searchComponent));

        this.trackerProvider = DoubleCheck.provider(SearchTrackerProvider.create(searchComponent));

        this.configSubjectProvider = DoubleCheck.provider(SearchConfigSubjectProvider.create(searchComponent));

        this.keywordSubjectProvider = DoubleCheck.provider(SearchKeywordStreamProvider.create(searchComponent));

        this.stateProvider = DoubleCheck.provider(SearchStateStreamProvider.create(searchComponent));

        this.actionProvider = DoubleCheck.provider(SearchActionStreamProvider.create(searchComponent));

        this.clearProvider = DoubleCheck.provider(SearchHintStreamProvider.create(searchComponent));

    }

    /**
     * Delegates to injectMembers and drops its return value.
     */
    @Override
    public void inject(SearchPageController controller) {
        injectMembers(controller);
    }

    @Override
    public XhsActivity activity() {
        return Preconditions.checkNotNull(component.activity(),"Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BehaviorSubject<Pair<SearchPageType, Object>> actionStream() {
        return Preconditions.checkNotNull(component.signalSubject(),"Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets the presenter first, then the sixteen controller fields. Values from the Provider
     * fields are cached, so injecting two controllers gives both the same objects. Values read
     * from component are fetched fresh and throw NullPointerException if the dependency returns
     * null, which leaves the controller with only the earlier fields set.
     */
    public final SearchPageController injectMembers(SearchPageController searchPageController) {
        PresenterInjector.injectPresenter(searchPageController, this.presenterProvider.get());

        // actionStream() reads this same signalSubject() method.
        TrendingSearchInjector.setSearchActionSubject(searchPageController, Preconditions.checkNotNull(component.signalSubject(),"Cannot return null from a non-@Nullable component method"));

        TrendingSearchInjector.setSearchActionDataObserver(searchPageController, Preconditions.checkNotNull(component.searchActionDataObserver(),"Cannot return null from a non-@Nullable component method"));

        TrendingSearchInjector.setActivity(searchPageController, Preconditions.checkNotNull(component.activity(),"Cannot return null from a non-@Nullable component method"));

        TrendingSearchInjector.setShowKeyboardSubject(searchPageController, Preconditions.checkNotNull(component.showKeyboardSubject(),"Cannot return null from a non-@Nullable component method"));

        // queryProvider (searchQueryStream) fills the toolbar text observer, and hintProvider
        // (searchWordStream) on the next line fills the input text observable.
        TrendingSearchInjector.setInputStream(searchPageController, this.queryProvider.get());

        TrendingSearchInjector.setHintStream(searchPageController, this.hintProvider.get());

        TrendingSearchInjector.setSearchInputTextObserver(searchPageController, inputProvider.get());

        TrendingSearchInjector.setDoSearchActionObservable(searchPageController, resultProvider.get());

        TrendingSearchInjector.setReloadSearchHistoryObserver(searchPageController, Preconditions.checkNotNull(component.reloadSearchHistoryObserver(),"Cannot return null from a non-@Nullable component method"));

        TrendingSearchInjector.setToolbarHintTextChangeObserver(searchPageController,suggestProvider.get());

        // The cached RecommendPosition is also what getStackType() returns.
        TrendingSearchInjector.setSearchState(searchPageController, this.trackerProvider.get());

        TrendingSearchInjector.setSearchTrendingTypeObservable(searchPageController, Preconditions.checkNotNull(component.searchTrendingTypeObservable(),"Cannot return null from a non-@Nullable component method"));

        TrendingSearchInjector.setSearchRecommendTypeObservable(searchPageController, Preconditions.checkNotNull(component.searchRecommendTypeObservable(),"Cannot return null from a non-@Nullable component method"));

        TrendingSearchInjector.setScreenshotShareObservable(searchPageController, Preconditions.checkNotNull(component.screenshotShareObservable(),"Cannot return null from a non-@Nullable component method"));

        // configRelay() and queryRelay() return the same cached subjects as these two lines
        // inject, so values pushed by other holders reach this controller.
        TrendingSearchInjector.setPlaceHolderSubject(searchPageController, this.configSubjectProvider.get());

        TrendingSearchInjector.setFirstTrendingQueriesTitleObservable(searchPageController, keywordSubjectProvider.get());

        return searchPageController;
    }

    @Override
    public Observable<ResultType> pageInfoStream() {
        return Preconditions.checkNotNull(component.resultTypeObservable(),"Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<String> queryRelay() {
        return keywordSubjectProvider.get();
    }

    @Override
    public RecommendPosition getStackType() {
        return trackerProvider.get();
    }

    /**
     * Reads showKeyboardSubject() again, the same method the controller's showKeyboardSubject
     * field is filled from.
     */
    @Override
    public Subject<Boolean> dismissSignal() {
        return Preconditions.checkNotNull(component.showKeyboardSubject(),"Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BehaviorSubject<Pair<RecommendPosition, SearchConfigBean>> configRelay() {
        return configSubjectProvider.get();
    }

    @Override
    public BehaviorSubject<ExpandStatus> filterRelay() {
        return Preconditions.checkNotNull(component.pageEventSubject(),"Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<Unit> historyEvents() {
        return Preconditions.checkNotNull(component.refreshObservable(),"Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads searchTrendingTypeObservable(), the same method whose value is injected as the
     * controller's trending type observable.
     */
    @Override
    public Observable<Pair<RecommendPosition, FeedSource>> stackChangeStream() {
        return Preconditions.checkNotNull(component.searchTrendingTypeObservable(),"Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observer<SearchActionData> actionDataSingle() {
        return Preconditions.checkNotNull(component.searchActionDataObserver(),"Cannot return null from a non-@Nullable component method");
    }

    /**
     * Reads reloadSearchHistoryObserver(), the same method the controller's reload observer is
     * filled from.
     */
    @Override
    public Observer<Unit> closeSingle() {
        return Preconditions.checkNotNull(component.reloadSearchHistoryObserver(),"Cannot return null from a non-@Nullable component method");
    }

    /**
     * recommendTypeObserver() is reached only here; the controller gets
     * searchRecommendTypeObservable() instead.
     */
    @Override
    public Observer<Pair<RecommendPosition, RecommendType>> stackSingle() {
        return Preconditions.checkNotNull(component.recommendTypeObserver(),"Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns hintProvider's cached searchWordStream() object, which is also injected as the
     * controller's input text observable.
     */
    @Override
    public Observable<String> keywordStream() {
        return hintProvider.get();
    }

    @Override
    public Observer<String> inputChanges() {
        return inputProvider.get();
    }

    /**
     * searchClicks, deleteClicks and submitClicks read actionProvider (searchActionStream),
     * stateProvider (searchStateSubject) and clearProvider (searchHintSubject). None of these
     * three is injected into the controller.
     */
    @Override
    public Observable<String> searchClicks() {
        return actionProvider.get();
    }

    @Override
    public Observable<String> deleteClicks() {
        return stateProvider.get();
    }

    @Override
    public Observer<String> submitClicks() {
        return clearProvider.get();
    }
}
