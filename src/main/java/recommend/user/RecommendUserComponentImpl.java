/*
 * Dagger component for one recommended-user card. The Builder collects a RecommendUserModule and a
 * RecommendUserDependency, the constructor turns the module into three memoized providers, and
 * inject fills a RecommendUserController: the presenter and both streams come from the module,
 * while the adapter, repository and activity are read from the dependency on each injection.
 * getConsumer forwards the dependency's action consumer so child user items can report actions.
 */
package recommend.user;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import lanbevio.search.model.SearchRecommendUserBean;
import search.result.user.UserResultRepository;
import app.search.user.UserItemActionConsumer;
import app.modules.widgets.multiadapter.arch.item.ControllerInjector;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class RecommendUserComponentImpl implements RecommendUserBuilder.RecommendUserComponent {
    public final RecommendUserBuilder.RecommendUserDependency dependency;
    /**
     * The three providers are set once in initialize and each returns the same instance on every
     * get for this component.
     */
    public Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;
    public Provider<RecommendUserPresenter> presenterProvider;
    public Provider<Observable<Triple<Function0<Integer>, SearchRecommendUserBean, Object>>> updateObservableProvider;

    public static final class Builder {
        public RecommendUserBuilder.RecommendUserModule module;
        public RecommendUserBuilder.RecommendUserDependency dependency;

        public Builder() {
        }

        public Builder setModule(RecommendUserBuilder.RecommendUserModule module) {
            // Null is rejected here at the setter, before build.
            this.module = (RecommendUserBuilder.RecommendUserModule) Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(RecommendUserBuilder.RecommendUserDependency dependency) {
            this.dependency = (RecommendUserBuilder.RecommendUserDependency) Preconditions.checkNotNull(dependency);
            return this;
        }

        /**
         * Fails if setModule or setDependency was never called.
         */
        public RecommendUserBuilder.RecommendUserComponent build() {
            Preconditions.checkBuilderRequirement(this.module, RecommendUserBuilder.RecommendUserModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, RecommendUserBuilder.RecommendUserDependency.class);
            return new RecommendUserComponentImpl(this.module, this.dependency);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public RecommendUserComponentImpl(RecommendUserBuilder.RecommendUserModule recommendUserModuleParam, RecommendUserBuilder.RecommendUserDependency recommendUserDependencyParam) {
        this.dependency = recommendUserDependencyParam;
        // The dependency is kept for injection and getConsumer; the module is only needed to build
        // the providers, so no field holds it.
        initialize(recommendUserModuleParam, recommendUserDependencyParam);
    }

    public final void initialize(RecommendUserBuilder.RecommendUserModule recommendUserModuleParam, RecommendUserBuilder.RecommendUserDependency recommendUserDependencyParam) {
        // DoubleCheck caches the first value, so the presenter is built once and its constructor
        // adds the divider to the list only once, even if the controller is injected again.
        this.presenterProvider = DoubleCheck.provider(RecommendUserPresenterFactory.create(recommendUserModuleParam));
        this.updateObservableProvider = DoubleCheck.provider(UpdateObservableFactory.create(recommendUserModuleParam));
        this.lifecycleObservableProvider = DoubleCheck.provider(LifecycleObservableFactory.create(recommendUserModuleParam));
    }

    @Override
    public void inject(RecommendUserController recommendUserController) {
        injectRecommendUserController(recommendUserController);
    }

    @Override
    public UserItemActionConsumer getConsumer() {
        // Throws NullPointerException with this message if the dependency returns null.
        return (UserItemActionConsumer) Preconditions.checkNotNull(this.dependency.getRouterRepository(), "Cannot return null from a non-@Nullable component method");
    }

    public final RecommendUserController injectRecommendUserController(RecommendUserController recommendUserController) {
        // Presenter and streams are set before the dependency values; a null from the dependency
        // stops injection with a NullPointerException, leaving the later fields unset.
        PresenterInjector.inject(recommendUserController, this.presenterProvider.get());
        ControllerInjector.setUpdateObservable(recommendUserController, (Observable) this.updateObservableProvider.get());
        ControllerInjector.setLifecycleObservable(recommendUserController, (Observable) this.lifecycleObservableProvider.get());
        RecommendUserInjector.setAdapter(recommendUserController, (MultiTypeAdapter) Preconditions.checkNotNull(this.dependency.getAdapter(), "Cannot return null from a non-@Nullable component method"));
        RecommendUserInjector.setRepo(recommendUserController, (UserResultRepository) Preconditions.checkNotNull(this.dependency.getRepo(), "Cannot return null from a non-@Nullable component method"));
        RecommendUserInjector.setActivity(recommendUserController, (XhsActivity) Preconditions.checkNotNull(this.dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        // Returns the same controller that was passed in.
        return recommendUserController;
    }
}
