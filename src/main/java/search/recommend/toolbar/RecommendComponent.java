/*
 * Dagger component that builds RecommendController's dependencies. The Builder collects a
 * presenter module and a dependency object, and build creates the component, which sets up a
 * memoizing presenter provider. inject then writes the presenter and eight values from the
 * dependency object into the controller, through PresenterInjector and
 * RecommendControllerInjector. Each value is checked for null as it is read, so a missing
 * dependency fails at injection, not later when the controller uses the field.
 */
package search.recommend.toolbar;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RecommendComponent implements RecommendToolbarBuilder.RecommendToolbarComponent {
    /**
     * Read on each inject call, so every injection sees the dependency object's current return
     * values.
     */
    private final RecommendToolbarBuilder.RecommendToolbarDependency dependencies;
    private Provider<RecommendToolbarPresenter2> presenterProvider;

    private RecommendComponent(RecommendToolbarBuilder.RecommendToolbarRouter presenterModule, RecommendToolbarBuilder.RecommendToolbarDependency dependencies2) {
        this.dependencies = dependencies2;
        initialize(presenterModule, dependencies2);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(RecommendToolbarBuilder.RecommendToolbarRouter presenterModule, RecommendToolbarBuilder.RecommendToolbarDependency dependencies2) {
        // DoubleCheck caches the first presenter, so every injection from this component shares
        // one presenter instance instead of calling presenter() again.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(presenterModule));
    }

    @Override
    public void inject(RecommendController controller) {
        injectMembers(controller);
    }

    private RecommendController injectMembers(RecommendController instance) {
        // Presenter first, then the fields; the controller's binds read both during onAttach, so
        // injection has to finish before attach.
        PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
        RecommendControllerInjector.setActivity(instance, (XhsActivity) Preconditions.checkNotNull(this.dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
        // Each dependency method maps to one controller field: actionStream to the search action
        // subject, inputChanges to the input text observer, deleteClicks to toolbar text,
        // searchClicks to hint text, submitClicks to the do-search observer, dismissSignal to
        // keyboard visibility and queryRelay to the trending title.
        RecommendControllerInjector.setSearchActionSubject(instance, (BehaviorSubject) Preconditions.checkNotNull(this.dependencies.actionStream(), "Cannot return null from a non-@Nullable component method"));
        RecommendControllerInjector.setSearchInputTextObserver(instance, (Observer) Preconditions.checkNotNull(this.dependencies.inputChanges(), "Cannot return null from a non-@Nullable component method"));
        RecommendControllerInjector.setToolbarTextChange(instance, (Observable) Preconditions.checkNotNull(this.dependencies.deleteClicks(), "Cannot return null from a non-@Nullable component method"));
        RecommendControllerInjector.setToolbarHintTextChange(instance, (Observable) Preconditions.checkNotNull(this.dependencies.searchClicks(), "Cannot return null from a non-@Nullable component method"));
        RecommendControllerInjector.setDoSearchActionObserver(instance, (Observer) Preconditions.checkNotNull(this.dependencies.submitClicks(), "Cannot return null from a non-@Nullable component method"));
        RecommendControllerInjector.setShowKeyboardOrNotSubject(instance, (Subject) Preconditions.checkNotNull(this.dependencies.dismissSignal(), "Cannot return null from a non-@Nullable component method"));
        RecommendControllerInjector.setFirstTrendingQueriesTitle(instance, (PublishSubject) Preconditions.checkNotNull(this.dependencies.queryRelay(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private RecommendToolbarBuilder.RecommendToolbarDependency dependencies;
        private RecommendToolbarBuilder.RecommendToolbarRouter presenterModule;

        private Builder() {
        }

        public Builder setPresenterModule(RecommendToolbarBuilder.RecommendToolbarRouter presenterModule2) {
            // Null is rejected here at set time, so build only has to find a value missing when
            // the setter was never called.
            this.presenterModule = (RecommendToolbarBuilder.RecommendToolbarRouter) Preconditions.checkNotNull(presenterModule2);
            return this;
        }

        public Builder setDependencies(RecommendToolbarBuilder.RecommendToolbarDependency dependencies2) {
            this.dependencies = (RecommendToolbarBuilder.RecommendToolbarDependency) Preconditions.checkNotNull(dependencies2);
            return this;
        }

        /**
         * Both the presenter module and the dependencies must have been set; if either is missing,
         * checkBuilderRequirement throws and no component is created.
         */
        public RecommendToolbarBuilder.RecommendToolbarComponent build() {
            Preconditions.checkBuilderRequirement(this.presenterModule, RecommendToolbarBuilder.RecommendToolbarRouter.class);
            Preconditions.checkBuilderRequirement(this.dependencies, RecommendToolbarBuilder.RecommendToolbarDependency.class);
            return new RecommendComponent(this.presenterModule, this.dependencies);
        }
    }
}
