/*
 * Dagger component that wires HistoryController's dependencies. The Builder takes a HistoryRouter
 * module and a HistoryDependency component, and build refuses to run until both are set.
 * initialize wraps the presenter factory in DoubleCheck, and inject then hands the cached
 * presenter plus four streams and helpers from the dependency to the controller through
 * HistoryControllerInjector's static setters.
 */
package search.recommend.history;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerHistoryComponent
    implements HistoryBuilder.HistoryComponent {
    /**
     * Set in initialize, so it must be assigned before inject is called; the constructor does
     * this.
     */
    public Provider<HistoryPresenter> presenterProvider;

    /**
     * Supplies the subjects, the tracker and the reload stream on each inject call.
     */
    public final HistoryBuilder.HistoryDependency component;


    public DaggerHistoryComponent(
      HistoryBuilder.HistoryRouter module, HistoryBuilder.HistoryDependency component) {
  this.component = component;


        initialize(module, component);

    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(
        HistoryBuilder.HistoryRouter module, HistoryBuilder.HistoryDependency component) {
        // DoubleCheck memoizes the factory, so every inject on this component receives the same
        // HistoryPresenter instance that module.presenter() returned first.
        this.presenterProvider =
          DoubleCheck.provider(HistoryPresenterFactory.create(module));

    }

    @Override
    public void inject(HistoryController it) {
        injectMembers(it);
    }

    /**
     * Each dependency method is null-checked; a null result throws a NullPointerException carrying
     * the given message instead of leaving a controller field null.
     */
    public final HistoryController injectMembers(HistoryController instance) {

        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        HistoryControllerInjector.setTrendingActionSubject(instance, Preconditions.checkNotNull(component.stateSubject(),
          "Cannot return null from a non-@Nullable component method"));

        HistoryControllerInjector.setTrackHelper(instance, Preconditions.checkNotNull(component.trackHelper(),
          "Cannot return null from a non-@Nullable component method"));

        HistoryControllerInjector. setReloadObservable(instance, Preconditions.checkNotNull(component.historyEvents(),
          "Cannot return null from a non-@Nullable component method"));

        HistoryControllerInjector. setShowStatusSubject(instance, Preconditions.checkNotNull(component.stateRelay(),
          "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builder of the history component, created by {@link #builder()}.
     */
    public static final class Builder {
        public HistoryBuilder.HistoryRouter module;

        public HistoryBuilder.HistoryDependency component;

        public Builder() {
        }

        public Builder module(
    HistoryBuilder.HistoryRouter module) {
  // A null module is rejected here with a NullPointerException instead of failing later at build.
  this.module = Preconditions.checkNotNull(module);
                return this;
        }

        public Builder component(
    HistoryBuilder.HistoryDependency component) {
  this.component = Preconditions.checkNotNull(component);
                return this;
        }

        /**
         * checkBuilderRequirement throws an IllegalStateException naming the missing class if
         * module or component was never set.
         */
        public HistoryBuilder.HistoryComponent build() {
    Preconditions.checkBuilderRequirement(module, HistoryBuilder.HistoryRouter.class);
            Preconditions.checkBuilderRequirement(component, HistoryBuilder.HistoryDependency.class);
            return new DaggerHistoryComponent(module, component);
        }
    }
}
