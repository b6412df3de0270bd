/*
 * Dependency component for the user list. Construction turns the view module into cached
 * providers. Injection fills a UserListController with lifecycle, activity, repo, adapter and
 * tracker. getConsumer exposes the item action consumer. Create it through builder(), which needs
 * both modules set before build().
 */
package app.follow.item;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.search.user.UserItemActionConsumer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class FollowItemComponent implements RecommendUserBuilder.RecommendUserComponent {

    /**
     * Each provider is wrapped by DoubleCheck, so the first get() creates the object and every
     * later get() on this component returns that same instance.
     */
    public Provider<UserListView> lifecycleProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<UserSearchPager> repoProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<RecommendTracker> trackHelperProvider;
    public Provider<UserItemActionConsumer> presenterProvider;

    public static final class Builder {
        public RecommendUserBuilder.ParentDependency presenterModule;
        public RecommendUserBuilder.RecommendUserModule viewModule;

        public Builder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the module class when a
         * setter was never called, so a component is never built with a missing module.
         */
        public RecommendUserBuilder.RecommendUserComponent build() {
            Preconditions.checkBuilderRequirement(this.viewModule, RecommendUserBuilder.RecommendUserModule.class);
            Preconditions.checkBuilderRequirement(this.presenterModule, RecommendUserBuilder.ParentDependency.class);
            return new FollowItemComponent(this.viewModule, this.presenterModule);
        }

        public Builder presenterModule(RecommendUserBuilder.ParentDependency presenterModule) {
            // checkNotNull rejects a null argument here with a NullPointerException, so a null
            // can't reach build through the setter.
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder viewModule(RecommendUserBuilder.RecommendUserModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }

    public FollowItemComponent(RecommendUserBuilder.RecommendUserModule viewModuleParam, RecommendUserBuilder.ParentDependency presenterModuleParam) {
        initialize(viewModuleParam, presenterModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once from the constructor; each of the six providers is created from the view module
     * argument.
     */
    public final void initialize(RecommendUserBuilder.RecommendUserModule viewModuleParam, RecommendUserBuilder.ParentDependency presenterModuleParam) {
        this.lifecycleProvider = DoubleCheck.provider(PresenterFactory.create(viewModuleParam));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(viewModuleParam));
        this.repoProvider = DoubleCheck.provider(SearchParamsFactory.create(viewModuleParam));
        this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(viewModuleParam));
        this.trackHelperProvider = DoubleCheck.provider(TrackerFactory.create(viewModuleParam));
        this.presenterProvider = DoubleCheck.provider(InteractorFactory.create(viewModuleParam));
    }

    @Override
    public void inject(UserListController controller) {
        injectUserListController(controller);
    }

    /**
     * Values come from the cached providers, so injecting several controllers from one component
     * gives them the same activity, repo, adapter and tracker objects.
     */
    public final UserListController injectUserListController(UserListController instance) {
        PresenterInjector.injectLifecycle(instance, this.lifecycleProvider.get());
        UserListInjector.injectActivity(instance, this.activityProvider.get());
        UserListInjector.injectRepo(instance, this.repoProvider.get());
        UserListInjector.injectAdapter(instance, this.adapterProvider.get());
        UserListInjector.injectTrackHelper(instance, this.trackHelperProvider.get());
        return instance;
    }

    @Override
    public UserItemActionConsumer getConsumer() {
        return this.presenterProvider.get();
    }
}
