/*
 * Builds and holds the object graph for the SKU result page. A Builder collects one module and one
 * dependency, and initialize wraps each module-backed factory in DoubleCheck so each object is
 * created at most once per component. injectFields pushes those cached objects, plus the activity
 * and two streams from the dependency, into a SkuFilterPage. The getter methods return the same
 * cached instances to callers such as the child builders in ResultSkuLinker, so page and children
 * share one set of subjects and one tracker. initialize must run before any get or inject call,
 * because the provider fields start null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import lanbevio.search.model.SearchGoodsItem;
import search.result.feedback.FilterActionEvent;
import app.search.goods.sku.SkuFilterOption;
import app.search.goods.sku.SkuFilterStore;
import app.search.goods.sku.SkuTracker;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

public final class DaggerResultSkuComponent implements ResultSkuBuilder.Component {
    /**
     * Source of the activity and the search-action and refresh streams; these are read on every
     * injection, not cached.
     */
    public final ResultSkuBuilder.Dependency dependencies;
    public Provider<ResultSkuPresenter> presenterProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<SkuFilterStore> controllerProvider;
    public Provider<SkuTracker> trackHelperProvider;
    public Provider<Subject<FilterActionEvent>> eventSubject;
    public Provider<Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>>> filterSubject;
    public Provider<Subject<Triple<FilterActionEvent, String, Integer>>> keywordSubject;
    public Provider<Observer<FilterActionEvent>> relaySubject;
    public Provider<Subject<Pair<SearchGoodsItem, Integer>>> pairSubject;
    public Provider<Observable<FilterActionEvent>> observableProvider;

    /**
     * Stores the dependency for later reads in injectFields, then builds every provider from the
     * module.
     */
    public DaggerResultSkuComponent(ResultSkuBuilder.Module module, ResultSkuBuilder.Dependency dependency) {
        this.dependencies = dependency;
        this.initialize(module, dependency);
    }

    public DaggerResultSkuComponent(ResultSkuBuilder.Module module, ResultSkuBuilder.Dependency dependency, ComponentTag tag) {
        this(module, dependency);
    }

    public static DaggerResultSkuComponent.Builder builder() {
        return new DaggerResultSkuComponent.Builder();
    }

    @Override
    public SkuTracker getTrackHelper() {
        return (SkuTracker)this.trackHelperProvider.get();
    }

    /**
     * Each DoubleCheck wrapper calls the module method on the first get() only and returns that
     * object afterwards. For example, getActionSubject() and the page's showGoodsFilterWindow
     * field receive one shared subject. Calling initialize again would replace the providers and
     * break that sharing for later callers.
     */
    public final void initialize(ResultSkuBuilder.Module module, ResultSkuBuilder.Dependency dependency) {
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(module));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(module));
        this.controllerProvider = DoubleCheck.provider(ControllerProvider.create(module));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperProvider.create(module));
        this.eventSubject = DoubleCheck.provider(EventSubjectProvider.create(module));
        this.filterSubject = DoubleCheck.provider(FilterSubjectProvider.create(module));
        this.keywordSubject = DoubleCheck.provider(KeywordSubjectProvider.create(module));
        this.relaySubject = DoubleCheck.provider(SubjectProvider.create(module));
        this.pairSubject = DoubleCheck.provider(PairSubjectProvider.create(module));
        this.observableProvider = DoubleCheck.provider(ObservableProvider.create(module));
    }

    @Override
    public void inject(SkuFilterPage page) {
        this.injectFields(page);
    }

    /**
     * Sets each page field through ResultSkuMembersInjector, starting with the presenter. The
     * activity, action stream and refresh stream come straight from the dependency and throw a
     * NullPointerException if null; the rest come from the cached providers. Returns the same
     * page.
     */
    public final SkuFilterPage injectFields(SkuFilterPage page) {
        PresenterInjector.injectPresenter(page, this.presenterProvider.get());
        XhsActivity activity = (XhsActivity)Preconditions.checkNotNull(this.dependencies.activity(), "Cannot return null from a non-@Nullable component method");
        ResultSkuMembersInjector.setActivity(page, activity);
        ResultSkuMembersInjector.setAdapter(page, (MultiTypeAdapter)this.adapterProvider.get());
        ResultSkuMembersInjector.setController(page, (SkuFilterStore)this.controllerProvider.get());
        ResultSkuMembersInjector.setTrackHelper(page, (SkuTracker)this.trackHelperProvider.get());
        // If this stream is null, the exception leaves the page with presenter, activity, adapter,
        // store and tracker already set but the later fields empty.
        Observable<SearchActionData> actionEvents = (Observable)Preconditions.checkNotNull(this.dependencies.getActionEvents(), "Cannot return null from a non-@Nullable component method");
        ResultSkuMembersInjector.setSearchAction(page, actionEvents);
        ResultSkuMembersInjector.setEventSubject(page, (Subject)this.eventSubject.get());
        ResultSkuMembersInjector.setFilterSubject(page, (Subject)this.filterSubject.get());
        ResultSkuMembersInjector.setKeywordSubject(page, (Subject)this.keywordSubject.get());
        ResultSkuMembersInjector.setRelaySubject(page, (Observer)this.relaySubject.get());
        ResultSkuMembersInjector.setPairSubject(page, (Subject)this.pairSubject.get());
        // The refresh stream lands in the page field written by setObservable.
        Observable<Unit> refreshEvents = (Observable)Preconditions.checkNotNull(this.dependencies.getRefreshEvents(), "Cannot return null from a non-@Nullable component method");
        ResultSkuMembersInjector.setObservable(page, refreshEvents);
        return page;
    }

    @Override
    public Subject<FilterActionEvent> getActionSubject() {
        return (Subject)this.eventSubject.get();
    }

    /**
     * Returns the module's getEvents() stream, which comes from a different provider than the
     * Observer handed to the page through setRelaySubject.
     */
    @Override
    public Observable<FilterActionEvent> getEventStream() {
        return (Observable)this.observableProvider.get();
    }

    @Override
    public Subject<Triple<FilterActionEvent, String, Integer>> getTitleSubject() {
        return (Subject)this.keywordSubject.get();
    }

    @Override
    public Subject<Triple<FilterActionEvent, SkuFilterOption, Boolean>> getToggleSubject() {
        return (Subject)this.filterSubject.get();
    }

    @Override
    public Subject<Pair<SearchGoodsItem, Integer>> clickStream() {
        return (Subject)this.pairSubject.get();
    }

    public static final class Builder {
        public ResultSkuBuilder.Dependency dependency;
        public ResultSkuBuilder.Module module;

        public Builder() {
        }

        public Builder(ComponentTag tag) {
            this();
        }

        public DaggerResultSkuComponent.Builder dependency(ResultSkuBuilder.Dependency dependency) {
            // Rejects null at once, so build() only has to check that each setter was called.
            this.dependency = (ResultSkuBuilder.Dependency)Preconditions.checkNotNull(dependency);
            return this;
        }

        public DaggerResultSkuComponent.Builder module(ResultSkuBuilder.Module module) {
            this.module = (ResultSkuBuilder.Module)Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if module or dependency was never
         * set; both are required.
         */
        public ResultSkuBuilder.Component build() {
            Preconditions.checkBuilderRequirement(this.module, ResultSkuBuilder.Module.class);
            Preconditions.checkBuilderRequirement(this.dependency, ResultSkuBuilder.Dependency.class);
            return new DaggerResultSkuComponent(this.module, this.dependency);
        }
    }
}
