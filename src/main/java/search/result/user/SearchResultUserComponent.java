/*
 * Dagger component for the user search result screen, built from an interactor that supplies the
 * screen's objects and a dependency that supplies the activity and event streams. Construction
 * wraps five interactor-backed factories in DoubleCheck, so each object is made at most once and
 * then shared by the getters and by member injection. injectMembers fills a UserResultController's
 * fields through SearchResultUserInjector, reading the dependency's values afresh on every call.
 */
package search.result.user;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import search.model.SearchInputAction;
import search.result.page.ResultType;
import app.search.user.UserItemActionConsumer;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

public final class SearchResultUserComponent implements UserResultBuilder.UserResultComponent {
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<SearchUserTracker> controllerProvider;
    public final UserResultBuilder.UserResultDependency dependencies;
    public Provider<UserResultRepository> modelProvider;
    public Provider<SearchResultUserPresenter> presenterProvider;
    public Provider<UserItemActionConsumer> resultModelProvider;

    /**
     * Collects both inputs; each setter rejects null at once, and build refuses to run until both
     * are set.
     */
    public static final class SearchResultUserComponentBuilder {
        public UserResultBuilder.UserResultInteractor component;
        public UserResultBuilder.UserResultDependency dependencies;

        public SearchResultUserComponentBuilder() {
        }

        public final SearchResultUserComponentBuilder setComponent(UserResultBuilder.UserResultInteractor interactor) {
            Preconditions.checkNotNull(interactor);
            this.component = interactor;
            return this;
        }

        public final SearchResultUserComponentBuilder setDependencies(UserResultBuilder.UserResultDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependencies = dependency;
            return this;
        }

        public final UserResultBuilder.UserResultComponent build() {
            // checkBuilderRequirement throws an IllegalStateException naming the missing type if a
            // setter was skipped.
            Preconditions.checkBuilderRequirement(this.component, UserResultBuilder.UserResultInteractor.class);
            Preconditions.checkBuilderRequirement(this.dependencies, UserResultBuilder.UserResultDependency.class);
            return new SearchResultUserComponent(this.component, this.dependencies);
        }
    }

    @Override
    public UserItemActionConsumer getRouterRepository() {
        // Returns the cached UserItemActionConsumer; the interactor's createDataSource runs only
        // on the first call.
        return this.resultModelProvider.get();
    }

    public static SearchResultUserComponentBuilder builder() {
        return new SearchResultUserComponentBuilder();
    }

    public SearchResultUserComponent(UserResultBuilder.UserResultInteractor interactor, UserResultBuilder.UserResultDependency dependency) {
        // The dependency is kept because the activity and event streams are read from it on each
        // injection rather than cached.
        this.dependencies = dependency;
        initialize(interactor, dependency);
    }

    public final void initialize(UserResultBuilder.UserResultInteractor interactor, UserResultBuilder.UserResultDependency dependency) {
        // DoubleCheck memoizes each factory, so interactor methods such as presenter or getModel
        // run once per component, and injectMembers and getRepo share one repository.
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(interactor));
        this.modelProvider = DoubleCheck.provider(UserPresenterProvider.create(interactor));
        this.controllerProvider = DoubleCheck.provider(ControllerProvider.create(interactor));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(interactor));
        this.resultModelProvider = DoubleCheck.provider(ResultModelProvider.create(interactor));
    }

    @Override
    public void inject(UserResultController userResultController) {
        injectMembers(userResultController);
    }

    @Override
    public XhsActivity activity() {
        XhsActivity activity = this.dependencies.activity();
        // A null activity from the dependency throws a NullPointerException.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public MultiTypeAdapter getAdapter() {
        // Cached adapter, created by the interactor on first use.
        return this.adapterProvider.get();
    }

    @Override
    public UserResultRepository getRepo() {
        // The same cached repository that injectMembers gives the controller.
        return this.modelProvider.get();
    }

    public final UserResultController injectMembers(UserResultController userResultController) {
        // Steps run in this order; if any dependency value is null, its check throws and the
        // fields set before it stay assigned.
        PresenterInjector.injectPresenter(userResultController, this.presenterProvider.get());
        XhsActivity activity = this.dependencies.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        SearchResultUserInjector.injectActivity(userResultController, activity);
        SearchResultUserInjector.injectModel(userResultController, this.modelProvider.get());
        // The action, refresh and note streams go to fields whose names differ from these getters;
        // SearchResultUserInjector shows which field each one fills.
        Observable<SearchActionData> a2 = this.dependencies.getActionEvents();
        Preconditions.checkNotNull(a2, "Cannot return null from a non-@Nullable component method");
        SearchResultUserInjector.injectSearchActionObservable(userResultController, a2);
        Observable<Unit> c2 = this.dependencies.getRefreshEvents();
        Preconditions.checkNotNull(c2, "Cannot return null from a non-@Nullable component method");
        SearchResultUserInjector.injectClickObservable(userResultController, c2);
        Observable<ResultType> a3 = this.dependencies.getNoteUpdates();
        Preconditions.checkNotNull(a3, "Cannot return null from a non-@Nullable component method");
        SearchResultUserInjector.injectSearchMessageObservable(userResultController, a3);
        // The tracker comes from the cached ControllerProvider, so every controller injected by
        // this component shares one instance.
        SearchResultUserInjector.injectController(userResultController, this.controllerProvider.get());
        PublishSubject<SearchInputAction> e = this.dependencies.getTrackEvents();
        Preconditions.checkNotNull(e, "Cannot return null from a non-@Nullable component method");
        SearchResultUserInjector.injectSubject(userResultController, e);
        return userResultController;
    }
}
