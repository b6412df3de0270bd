/*
 * Builds the object graph for the single pop view and fills a SinglePopViewController's fields.
 * Builder.build() needs both the module and the dependency object to be set first. The constructor
 * turns the module into a cached presenter provider. inject then hands that presenter, the
 * repository and four subjects from the dependency object to the controller through
 * PresenterInjector and SinglePopViewMembersInjector.
 */
package search.poi.filter.singlepopview;

import com.lorvodex.lanbevio.search.result.poi.singlePopView.SearchResultPoiFilterSinglePopViewPresenter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.poi.search.UserResultPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import search.poi.filter.singlepopview.PoiFilterSinglePopViewBuilder.PoiFilterSinglePopViewComponent;
import search.poi.filter.singlepopview.PoiFilterSinglePopViewBuilder.PoiFilterSinglePopViewDependency;
import search.poi.filter.singlepopview.PoiFilterSinglePopViewBuilder.PoiFilterSinglePopViewModule;

public final class DaggerSinglePopViewComponent implements PoiFilterSinglePopViewComponent {
    /**
     * Kept because the dependency accessors are called on every inject call, not once at
     * construction, so each injected controller receives whatever those accessors return at that
     * moment.
     */
    public final PoiFilterSinglePopViewDependency dependencies;
    /**
     * Wrapped in DoubleCheck by initialize, so module.presenter() runs at most once per component
     * and every controller injected by this component gets the same presenter.
     */
    public Provider<SearchResultPoiFilterSinglePopViewPresenter> presenterProvider;

    public static final class Builder {
        public PoiFilterSinglePopViewDependency dependencies;
        public PoiFilterSinglePopViewModule module;

        public Builder() {
        }

        public PoiFilterSinglePopViewComponent build() {
            // If either setter was skipped, checkBuilderRequirement throws IllegalStateException,
            // so no half-built component is returned.
            Preconditions.checkBuilderRequirement(this.module, PoiFilterSinglePopViewModule.class);
            Preconditions.checkBuilderRequirement(this.dependencies, PoiFilterSinglePopViewDependency.class);
            return new DaggerSinglePopViewComponent(this.module, this.dependencies);
        }

        public Builder module(PoiFilterSinglePopViewModule module) {
            // A null module is rejected here with a NullPointerException, at the setter rather
            // than later in build().
            this.module = (PoiFilterSinglePopViewModule) Preconditions.checkNotNull(module);
            return this;
        }

        public Builder dependencies(PoiFilterSinglePopViewDependency dependencies) {
            this.dependencies = (PoiFilterSinglePopViewDependency) Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    public DaggerSinglePopViewComponent(PoiFilterSinglePopViewModule poiFilterSinglePopViewModule, PoiFilterSinglePopViewDependency poiFilterSinglePopViewDependency) {
        this.dependencies = poiFilterSinglePopViewDependency;
        // Only the module is used by initialize; dependencies is assigned first because injection
        // reads it later.
        initialize(poiFilterSinglePopViewModule, poiFilterSinglePopViewDependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(PoiFilterSinglePopViewModule poiFilterSinglePopViewModule, PoiFilterSinglePopViewDependency poiFilterSinglePopViewDependency) {
        // The factory calls module.presenter() on each get(); DoubleCheck caches the first result,
        // turning that into a single instance.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(poiFilterSinglePopViewModule));
    }

    @Override
    public void inject(SinglePopViewController singlePopViewController) {
        injectSinglePopViewController(singlePopViewController);
    }

    public final SinglePopViewController injectSinglePopViewController(SinglePopViewController singlePopViewController) {
        // The presenter comes from the cached provider, so repeated injections reuse one
        // presenter.
        PresenterInjector.injectPresenter(singlePopViewController, (SearchResultPoiFilterSinglePopViewPresenter) this.presenterProvider.get());
        // Each dependency value is checked before assignment, and a null throws a
        // NullPointerException with this message. The accessor names differ from the controller
        // fields: priceSubject fills reloadFilterDataSubject, singlePopActionSubject fills
        // trackComprehensiveReloadFilterSubject, comprehensiveSubject fills hideFilterViewSubject
        // and distanceSubject fills showFilterViewSubject.
        SinglePopViewMembersInjector.injectPoiRepo(singlePopViewController, (UserResultPresenter) Preconditions.checkNotNull(this.dependencies.filterRepository(), "Cannot return null from a non-@Nullable component method"));
        // The raw PublishSubject cast is unchecked, so an element type that does not match
        // surfaces only when the controller emits or receives a value.
        SinglePopViewMembersInjector.injectReloadFilterDataSubject(singlePopViewController, (PublishSubject) Preconditions.checkNotNull(this.dependencies.priceSubject(), "Cannot return null from a non-@Nullable component method"));
        SinglePopViewMembersInjector.injectTrackComprehensiveReloadFilterSubject(singlePopViewController, (PublishSubject) Preconditions.checkNotNull(this.dependencies.singlePopActionSubject(), "Cannot return null from a non-@Nullable component method"));
        SinglePopViewMembersInjector.injectHideFilterViewSubject(singlePopViewController, (PublishSubject) Preconditions.checkNotNull(this.dependencies.comprehensiveSubject(), "Cannot return null from a non-@Nullable component method"));
        SinglePopViewMembersInjector.injectShowFilterViewSubject(singlePopViewController, (PublishSubject) Preconditions.checkNotNull(this.dependencies.distanceSubject(), "Cannot return null from a non-@Nullable component method"));
        return singlePopViewController;
    }
}
