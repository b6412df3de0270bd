/*
 * Builds the component that wires a FilterController. ComponentBuilder collects a module and a
 * dependency object, and build refuses to continue unless both are set. The constructor keeps the
 * dependencies and creates cached providers for the presenter and the filter subject from the
 * module. inject then fills the controller's fields, taking most values straight from the
 * dependencies and failing with NullPointerException if any of them returns null. The other
 * accessors hand the same subjects and repository to the rest of the component.
 */
package app.search.poi.filter;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.poi.search.PagePresenter;
import app.poi.search.UserResultPresenter;
import search.poi.model.PoiSortType;
import search.poi.model.PoiFilterType;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public final class DaggerFilterComponent implements PoiStickerBuilder.PoiStickerComponent {
    /**
     * This provider is wrapped in DoubleCheck. The module's presenter is made on the first get,
     * and the same instance goes to every later injection from this component.
     */
    private Provider<FilterPresenter> presenterProvider;
    /**
     * This provider is cached as well. The controller's showFilterViewSubject and
     * distanceSubject() both read it, so they share one subject.
     */
    private Provider<PublishSubject<PoiFilterType>> filterSubjectProvider;
    /**
     * The dependencies supply the activity, repository, tracking helper, action stream and most
     * subjects. They are queried again each time a value is needed.
     */
    private final PoiStickerBuilder.PoiStickerDependency componentDependencies;

    private DaggerFilterComponent(PoiStickerBuilder.PoiStickerModule builder, PoiStickerBuilder.PoiStickerDependency componentDependencies) {
        this.componentDependencies = componentDependencies;
        this.initialize(builder, componentDependencies);
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    private void initialize(PoiStickerBuilder.PoiStickerModule builder, PoiStickerBuilder.PoiStickerDependency componentDependencies) {
        // The providers are lazy: module.presenter() is not called until the first inject.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder));
        this.filterSubjectProvider = DoubleCheck.provider(FilterSubjectFactory.create(builder));
    }

    @Override
    public void inject(FilterController controller) {
        this.injectFilterFields(controller);
    }

    private FilterController injectFilterFields(FilterController instance) {
        // The presenter goes in first. Each later field is set through FilterControllerInjector,
        // and each value from the dependencies is null-checked, so a missing binding fails here
        // rather than later in onAttach.
        PresenterInjector.injectPresenter(instance, (FilterPresenter) this.presenterProvider.get());
        FilterControllerInjector.setActivity(instance, (XhsActivity) Preconditions.checkNotNull(this.componentDependencies.activity(), "Cannot return null from a non-@Nullable component method"));
        FilterControllerInjector.setPoiRepo(instance, (UserResultPresenter) Preconditions.checkNotNull(this.componentDependencies.stickerFilterRepository(), "Cannot return null from a non-@Nullable component method"));
        FilterControllerInjector.setTrackHelper(instance, (PagePresenter) Preconditions.checkNotNull(this.componentDependencies.stickerDataProvider(), "Cannot return null from a non-@Nullable component method"));
        FilterControllerInjector.setSearchActionObservable(instance, (Observable) Preconditions.checkNotNull(this.componentDependencies.searchActionObservable(), "Cannot return null from a non-@Nullable component method"));
        // Unlike the other subjects, the show subject comes from the module-backed provider, not
        // from the dependencies.
        FilterControllerInjector.setShowFilterViewSubject(instance, (PublishSubject) this.filterSubjectProvider.get());
        // The dependency method names differ from the field names. The hide subject is read from
        // stickerComprehensiveSubject, the same method that comprehensiveSubject() below uses.
        FilterControllerInjector.setHideFilterViewSubject(instance, (PublishSubject) Preconditions.checkNotNull(this.componentDependencies.stickerComprehensiveSubject(), "Cannot return null from a non-@Nullable component method"));
        FilterControllerInjector.setUpdateFilterTitleSubject(instance, (PublishSubject) Preconditions.checkNotNull(this.componentDependencies.stickerVisibilitySubject(), "Cannot return null from a non-@Nullable component method"));
        FilterControllerInjector.setEnableScrollingAppbarLayoutSubject(instance, (PublishSubject) Preconditions.checkNotNull(this.componentDependencies.stickerBooleanSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public PublishSubject<PoiFilterType> comprehensiveSubject() {
        return (PublishSubject) Preconditions.checkNotNull(this.componentDependencies.stickerComprehensiveSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<PoiFilterType> distanceSubject() {
        // Returns the cached filter subject, the same one injected as the controller's
        // showFilterViewSubject.
        return (PublishSubject) this.filterSubjectProvider.get();
    }

    @Override
    public PublishSubject<PoiFilterType> priceSubject() {
        return (PublishSubject) Preconditions.checkNotNull(this.componentDependencies.stickerPriceSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<PoiFilterType> sortSubject() {
        return (PublishSubject) Preconditions.checkNotNull(this.componentDependencies.stickerSortSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<PoiSortType> singlePopActionSubject() {
        return (PublishSubject) Preconditions.checkNotNull(this.componentDependencies.stickerActionSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserResultPresenter filterRepository() {
        return (UserResultPresenter) Preconditions.checkNotNull(this.componentDependencies.stickerFilterRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once and returns the builder
     * for chaining, for example builder().setModule(m).setDependencies(d).build().
     */
    public static final class ComponentBuilder {
        private PoiStickerBuilder.PoiStickerModule module;
        private PoiStickerBuilder.PoiStickerDependency dependencies;

        private ComponentBuilder() {
        }

        public ComponentBuilder setModule(PoiStickerBuilder.PoiStickerModule module) {
            this.module = (PoiStickerBuilder.PoiStickerModule) Preconditions.checkNotNull(module);
            return this;
        }

        public ComponentBuilder setDependencies(PoiStickerBuilder.PoiStickerDependency dependencies) {
            this.dependencies = (PoiStickerBuilder.PoiStickerDependency) Preconditions.checkNotNull(dependencies);
            return this;
        }

        public PoiStickerBuilder.PoiStickerComponent build() {
            // If either setter was never called, this throws IllegalStateException naming the
            // missing type. The order of the two setter calls does not matter.
            Preconditions.checkBuilderRequirement(this.module, PoiStickerBuilder.PoiStickerModule.class);
            Preconditions.checkBuilderRequirement(this.dependencies, PoiStickerBuilder.PoiStickerDependency.class);
            return new DaggerFilterComponent(this.module, this.dependencies);
        }
    }
}
