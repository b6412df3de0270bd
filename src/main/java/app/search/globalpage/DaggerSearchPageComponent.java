/*
 * Built through Builder, which will not build until both the activity dependency and the
 * interactor are set, though only the interactor reaches the constructor. The constructor wraps
 * each interactor method or factory in DoubleCheck.provider, so the first get() creates the value
 * and every later get() returns that same instance. getBackObservable, getBackSingle and
 * activity() are called on the module directly each time instead. inject and the dependency
 * methods read from these providers, so the controller and both kinds of child page receive the
 * same instance from any one provider, in whatever order they ask.
 */
package app.search.globalpage;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.entities.SearchActionData;

import app.share.search.page.data.ExpandStatus;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Unit;
import search.model.SearchInputAction;
import search.model.SearchPageType;
import search.page.FeedSource;
import search.page.RecommendPosition;
import search.page.RecommendType;
import search.result.page.ResultType;

/**
 * The global search screen's component, written the way Dagger writes one: every stream of the
 * interactor is made once per screen (its createEventSubject and createBooleanSubject make a new
 * subject on each call), the controller's fields are filled from them, and the same streams serve
 * the recommend pages and the result page as their dependency.
 */
public final class DaggerSearchPageComponent implements GlobalSearchBuilder.Component {
    /**
     * The interactor supplies every value; it is kept so activity(), getBackObservable() and
     * getBackSingle() can be called on it directly.
     */
    private final GlobalSearchBuilder.Interactor module;
    private final Provider<SearchPresenter> presenterProvider;
    private final Provider<BehaviorSubject<Pair<SearchPageType, Object>>> relayProvider;
    private final Provider<Subject<Boolean>> keyboardProvider;
    private final Provider<Observable<SearchActionData>> actionDataObservableProvider;
    private final Provider<Observer<SearchActionData>> actionDataSingleProvider;
    private final Provider<Observable<ResultType>> resultTypeObservableProvider;
    private final Provider<Observer<ResultType>> resultTypeSingleProvider;
    private final Provider<Observable<Pair<RecommendPosition, RecommendType>>> resultPairObservableProvider;
    private final Provider<Observer<Pair<RecommendPosition, RecommendType>>> resultPairSingleProvider;
    private final Provider<Observable<Pair<RecommendPosition, FeedSource>>> feedSourcePairObservableProvider;
    private final Provider<Observer<Pair<RecommendPosition, FeedSource>>> feedSourcePairSingleProvider;
    private final Provider<Observable<Unit>> resetObservableProvider;
    private final Provider<Observer<Unit>> resetSingleProvider;
    private final Provider<Observable<String>> stringObservableProvider;
    private final Provider<Observer<String>> stringSingleProvider;
    private final Provider<PublishSubject<SearchInputAction>> inputActionProvider;
    private final Provider<BehaviorSubject<ExpandStatus>> expandStatusProvider;

    private DaggerSearchPageComponent(GlobalSearchBuilder.Interactor module) {
        this.module = module;
        // The lambda runs only on the first get(), even under concurrent calls, and a null
        // presenter throws NullPointerException with this message.
        this.presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method"));
        // Each factory is wrapped the same way, so whatever it makes is made at most once per
        // component.
        this.relayProvider = DoubleCheck.provider(ObservableRelayFactory.create(module));
        this.keyboardProvider = DoubleCheck.provider(ObservableBooleanFactory.create(module));
        this.actionDataObservableProvider = DoubleCheck.provider(ObservableActionDataFactory.create(module));
        this.actionDataSingleProvider = DoubleCheck.provider(SingleActionDataFactory.create(module));
        this.resultTypeObservableProvider = DoubleCheck.provider(ObservableResultTypeFactory.create(module));
        this.resultTypeSingleProvider = DoubleCheck.provider(SingleResultTypeFactory.create(module));
        this.resultPairObservableProvider = DoubleCheck.provider(ObservableResultPairFactory.create(module));
        this.resultPairSingleProvider = DoubleCheck.provider(SingleResultPairFactory.create(module));
        this.feedSourcePairObservableProvider = DoubleCheck.provider(ObservableFeedSourcePairFactory.create(module));
        this.feedSourcePairSingleProvider = DoubleCheck.provider(SingleFeedSourcePairFactory.create(module));
        this.resetObservableProvider = DoubleCheck.provider(ObservableSearchFactory.create(module));
        this.resetSingleProvider = DoubleCheck.provider(SingleSearchFactory.create(module));
        this.stringObservableProvider = DoubleCheck.provider(ObservableStringFactory.create(module));
        this.stringSingleProvider = DoubleCheck.provider(SingleStringFactory.create(module));
        this.inputActionProvider = DoubleCheck.provider(SubjectInputActionFactory.create(module));
        // The options subject gets the same null check. Being a BehaviorSubject, it hands a page
        // that subscribes late the last ExpandStatus sent.
        this.expandStatusProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.getOptionsSubject(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Both parts are required; build() throws IllegalStateException if one was never given. */
    public static final class Builder {
        private GlobalSearchBuilder.Dependency activityComponent;
        private GlobalSearchBuilder.Interactor pageModule;

        public Builder activityComponent(GlobalSearchBuilder.Dependency dependency) {
            // checkNotNull rejects a null argument at once, so build() sees null only when this
            // setter was never called.
            this.activityComponent = Preconditions.checkNotNull(dependency);
            return this;
        }

        public Builder pageModule(GlobalSearchBuilder.Interactor interactor) {
            this.pageModule = Preconditions.checkNotNull(interactor);
            return this;
        }

        public GlobalSearchBuilder.Component build() {
            Preconditions.checkBuilderRequirement(activityComponent, GlobalSearchBuilder.Dependency.class);
            Preconditions.checkBuilderRequirement(pageModule, GlobalSearchBuilder.Interactor.class);
            return new DaggerSearchPageComponent(pageModule);
        }
    }

    @Override
    public void inject(SearchPageController controller) {
        // The order of these calls does not matter: each provider creates its value on first use
        // and returns the same instance afterwards.
        PresenterInjector.injectPresenter(controller, presenterProvider.get());
        // Unlike the component's own activity() method, this passes the module's value on without
        // a null check.
        SearchPageInjector.injectActivity(controller, module.activity());
        SearchPageInjector.injectSearchActionObservable(controller, relayProvider.get());
        SearchPageInjector.injectShowKeyboardOrNotSubject(controller, keyboardProvider.get());
        SearchPageInjector.injectSearchActionDataObservable(controller, actionDataObservableProvider.get());
        // A screenshot goes out on the interactor's second Unit stream, which the pages read as
        // screenshotShareObservable / backPressStream.
        SearchPageInjector.injectScreenshotShareObserver(controller, module.getBackSingle());
        SearchPageInjector.injectSearchResultTabObservable(controller, resultTypeObservableProvider.get());
        SearchPageInjector.injectScreenshotShowShareIconObserver(controller, stringSingleProvider.get());
        SearchPageInjector.injectSearchActionDataObserver(controller, actionDataSingleProvider.get());
        SearchPageInjector.injectSearchRecommendTypeObserver(controller, resultPairSingleProvider.get());
        SearchPageInjector.injectSearchResultTabObserver(controller, resultTypeSingleProvider.get());
        SearchPageInjector.injectSearchTrendingTypeObserver(controller, feedSourcePairSingleProvider.get());
    }

    @Override
    public XhsActivity activity() {
        // This path throws NullPointerException when the module returns no activity.
        return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    // The recommend pages' dependency.

    @Override
    public Observable<Unit> refreshObservable() {
        return resetObservableProvider.get();
    }

    @Override
    public Observable<Unit> screenshotShareObservable() {
        // Not cached here: each call asks the module again, so pages share one instance only if
        // the module returns the same one.
        return module.getBackObservable();
    }

    @Override
    public Observable<ResultType> resultTypeObservable() {
        return resultTypeObservableProvider.get();
    }

    @Override
    public Observable<Pair<RecommendPosition, RecommendType>> searchRecommendTypeObservable() {
        return resultPairObservableProvider.get();
    }

    @Override
    public Observable<Pair<RecommendPosition, FeedSource>> searchTrendingTypeObservable() {
        return feedSourcePairObservableProvider.get();
    }

    @Override
    public Subject<Boolean> showKeyboardSubject() {
        return keyboardProvider.get();
    }

    @Override
    public BehaviorSubject<Pair<SearchPageType, Object>> signalSubject() {
        // signalSubject and actionStream return the same relay instance, which the controller also
        // receives as searchActionObservable.
        return relayProvider.get();
    }

    @Override
    public BehaviorSubject<ExpandStatus> pageEventSubject() {
        // This is the same instance as expandStatusProvider's first result, shared by every page
        // that calls it.
        return expandStatusProvider.get();
    }

    @Override
    public Observer<SearchActionData> searchActionDataObserver() {
        // This is the same Observer object the controller received as searchActionDataObserver.
        return actionDataSingleProvider.get();
    }

    @Override
    public Observer<Unit> reloadSearchHistoryObserver() {
        return resetSingleProvider.get();
    }

    @Override
    public Observer<Pair<RecommendPosition, RecommendType>> recommendTypeObserver() {
        // This is the same Observer the controller received as searchRecommendTypeObserver.
        return resultPairSingleProvider.get();
    }

    // The result page's dependency.

    @Override
    public BehaviorSubject<Pair<SearchPageType, Object>> actionStream() {
        return relayProvider.get();
    }

    @Override
    public Observable<ResultType> pageInfoStream() {
        // This is the same instance the recommend pages get from resultTypeObservable and the
        // controller gets as searchResultTabObservable.
        return resultTypeObservableProvider.get();
    }

    @Override
    public Observable<SearchActionData> searchActionStream() {
        return actionDataObservableProvider.get();
    }

    @Override
    public Observable<Unit> backPressStream() {
        // Same source as screenshotShareObservable, read from the module on every call.
        return module.getBackObservable();
    }

    @Override
    public PublishSubject<SearchInputAction> sortStream() {
        // A PublishSubject, so a subscriber sees only the SearchInputAction values sent after it
        // subscribes.
        return inputActionProvider.get();
    }

    @Override
    public Observer<ResultType> viewStateSingle() {
        // This is the same Observer the controller received as searchResultTabObserver.
        return resultTypeSingleProvider.get();
    }

    @Override
    public Observable<String> keywordStream() {
        return stringObservableProvider.get();
    }
}
