/*
 * Wires a filter pop controller to its presenter and shared streams. The Builder collects a
 * PoiFilterPopViewModule and a PoiFilterPopViewDependency and refuses to build without both. The
 * constructor keeps the dependency and wraps the module's presenter factory in a DoubleCheck
 * provider, so every injection from one component gets the same presenter. inject hands that
 * presenter to the controller, then copies the repository and four PublishSubjects out of the
 * dependency into the controller's fields, so it must run before the controller attaches.
 */
package search.poi.filter;

import javax.inject.Provider;

import app.modules.foundation.framework.base.ControllerInjector;
import app.poi.search.UserResultPresenter;
import search.poi.model.PoiFilterType;
import search.poi.filter.PoiFilterPopViewBuilder.PoiFilterPopViewComponent;
import search.poi.filter.PoiFilterPopViewBuilder.PoiFilterPopViewDependency;
import search.poi.filter.PoiFilterPopViewBuilder.PoiFilterPopViewModule;

import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;
import dagger.internal.DoubleCheck;

/**
 * The type Filter pop component.
 */
public final class FilterPopComponent implements PoiFilterPopViewComponent {
    /**
     * Queried on every injection rather than once, so each inject call reads the dependency's
     * current repository and subjects.
     */
    public final PoiFilterPopViewDependency dependency;
    /**
     * Set only by initialize; through DoubleCheck, the first get creates the presenter through the
     * module and later gets return that same instance.
     */
    public Provider<FilterPopView> presenterProvider;

    public FilterPopComponent(PoiFilterPopViewModule poiFilterPopViewModule, PoiFilterPopViewDependency poiFilterPopViewDependency) {
        this.dependency = poiFilterPopViewDependency;
        initialize(poiFilterPopViewModule, poiFilterPopViewDependency);
    }

    /**
     * Builder builder.
     *
     * @return the builder
     */
    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(PoiFilterPopViewModule poiFilterPopViewModule, PoiFilterPopViewDependency poiFilterPopViewDependency) {
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(poiFilterPopViewModule));
    }

    @Override
    public void inject(FilterPopController filterPopController) {
        injectFilterPopController(filterPopController);
    }

    public final FilterPopController injectFilterPopController(FilterPopController filterPopController) {
        // The presenter goes in first; the remaining steps only fill fields that the controller's
        // getters check later.
        ControllerInjector.injectPresenter(filterPopController, this.presenterProvider.get());
        UserResultPresenter poiRepo = dependency.filterRepository();
        // A null from the dependency fails here with NullPointerException, rather than surfacing
        // later as an uninitialized-property error in the controller.
        Preconditions.checkNotNull(poiRepo, "Cannot return null from a non-@Nullable component method");
        FilterPopMembersInjector.setPoiRepo(filterPopController, poiRepo);
        // The names do not line up: distanceSubject feeds the show subject, comprehensiveSubject
        // the hide subject, priceSubject the reload subject and sortSubject the track subject.
        // Swapping any pair changes which stream the controller listens to or emits on.
        PublishSubject<PoiFilterType> showFilterViewSubject = dependency.distanceSubject();
        Preconditions.checkNotNull(showFilterViewSubject, "Cannot return null from a non-@Nullable component method");
        FilterPopMembersInjector.setShowFilterViewSubject(filterPopController, showFilterViewSubject);
        PublishSubject<PoiFilterType> hideFilterViewSubject = dependency.comprehensiveSubject();
        Preconditions.checkNotNull(hideFilterViewSubject, "Cannot return null from a non-@Nullable component method");
        FilterPopMembersInjector.setHideFilterViewSubject(filterPopController, hideFilterViewSubject);
        PublishSubject<PoiFilterType> reloadFilterDataSubject = dependency.priceSubject();
        Preconditions.checkNotNull(reloadFilterDataSubject, "Cannot return null from a non-@Nullable component method");
        FilterPopMembersInjector.setReloadFilterDataSubject(filterPopController, reloadFilterDataSubject);
        PublishSubject<PoiFilterType> trackReloadFilterDataSubject = dependency.sortSubject();
        Preconditions.checkNotNull(trackReloadFilterDataSubject, "Cannot return null from a non-@Nullable component method");
        FilterPopMembersInjector.setTrackReloadFilterDataSubject(filterPopController, trackReloadFilterDataSubject);
        return filterPopController;
    }

    /**
     * The type Builder.
     */
    public static final class Builder {
        public PoiFilterPopViewModule module;
        public PoiFilterPopViewDependency dependency;

        public Builder() {
        }

        /**
         * Module builder.
         *
         * @param poiFilterPopViewModule the filter pop view module
         * @return the builder
         */
        public Builder module(PoiFilterPopViewModule poiFilterPopViewModule) {
            // Null is rejected at once with NullPointerException; calling module again replaces
            // the earlier value.
            Preconditions.checkNotNull(poiFilterPopViewModule);
            this.module = poiFilterPopViewModule;
            return this;
        }

        /**
         * Dependencies builder.
         *
         * @param poiFilterPopViewDependency the filter pop view dependency
         * @return the builder
         */
        public Builder dependencies(PoiFilterPopViewDependency poiFilterPopViewDependency) {
            // Same rule as module: null throws immediately, and a repeated call overwrites the
            // stored dependency.
            Preconditions.checkNotNull(poiFilterPopViewDependency);
            this.dependency = poiFilterPopViewDependency;
            return this;
        }

        /**
         * Build poi filter pop view component.
         *
         * @return the poi filter pop view component
         */
        public PoiFilterPopViewComponent build() {
            // Throws if module or dependencies was never called, so a component always starts with
            // both inputs.
            Preconditions.checkBuilderRequirement(this.module, PoiFilterPopViewModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, PoiFilterPopViewDependency.class);
            return new FilterPopComponent(this.module, this.dependency);
        }
    }
}
