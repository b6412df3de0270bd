/*
 * Holds the object graph for the right-side SKU filter page. A Builder checks that a module and
 * dependencies were given, the constructor wires one caching provider per value the module
 * supplies, and the inject and bind methods push those values into a controller, a presenter and a
 * tag-group adapter. Every provider is wrapped by DoubleCheck, so the first successful result of
 * each module method is cached and reused. As a result, all injected objects share the same
 * instances. initialize must run before any injection, and the constructor guarantees this.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper;
import com.lorvodex.lanbevio.search.result.sku.item.right_filter.page.ResultSkuRightFilterPresenter;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import sku.filter.taggroup.FilterActionSubjectInjector;
import sku.filter.taggroup.FilterTagGroupAdapter;
import sku.page.track.SkuPageTracker;

import javax.inject.Provider;
import io.reactivex.subjects.BehaviorSubject;

public final class RightFilterComponentImpl implements RightFilterBuilder.Component {
    /**
     * Each field is set once by initialize, and each get returns the value cached on its first
     * call.
     */
    public Provider<ResultSkuRightFilterPresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<ResultSkuFilterDataWrapper> filterDataProvider;
    /**
     * Filled from SecondStringProvider, so it carries module.getKeyword(). It is later passed to
     * setSearchKeyword.
     */
    public Provider<String> stringProvider;
    /**
     * Holds the tag-group adapter from module.createFilterModel(), which is passed to
     * setTagGroupItemBinder.
     */
    public Provider<FilterTagGroupAdapter> trackerProvider;
    /**
     * Filled from StringProvider, so it carries module.getFilterCount(). It is passed to
     * setInitFilterCount.
     */
    public Provider<String> secondStringProvider;
    public Provider<BehaviorSubject<Object>> subjectProvider;
    public Provider<UserRepository> dependencyProvider;
    public Provider<SkuPageTracker> trackHelperProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Injects only the shared adapter into the given presenter. The helper's return value is
     * dropped because the caller already holds the instance.
     */
    public @Override
    void bindPresenter(ResultSkuRightFilterPresenter p) {
        injectResultSkuRightFilterPresenter(p);

    }

    /**
     * Gives the tag-group adapter the cached BehaviorSubject. The controller later receives this
     * same subject object through setFilterActionObservable, so both hold one subject.
     */
    public @Override
    void bindFilterModel(FilterTagGroupAdapter p) {
        injectFilterTagGroupAdapter(p);

    }

    /**
     * Construction wires every provider, so a component returned by Builder.build is ready for
     * inject at once.
     */
    public RightFilterComponentImpl(RightFilterBuilder.Module module, RightFilterBuilder.Dependency dependencies) {
        this.initialize(module, dependencies);
    }

    /**
     * Each factory only stores the module here. Module methods run on the first get of each
     * provider, not during initialize, and DoubleCheck then caches that result.
     */
    public final void initialize(final RightFilterBuilder.Module module, final RightFilterBuilder.Dependency dependencies) {
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(module));
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(module));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(module));
        this.filterDataProvider = DoubleCheck.provider(FilterDataProvider.create(module));
        this.stringProvider = DoubleCheck.provider(SecondStringProvider.create(module));
        this.trackerProvider = DoubleCheck.provider(HelperProvider.create(module));
        this.secondStringProvider = DoubleCheck.provider(StringProvider.create(module));
        this.subjectProvider = DoubleCheck.provider(SubjectProvider.create(module));
        this.dependencyProvider = DoubleCheck.provider(DependencyProvider.create(module));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperProvider.create(module));
    }

    /**
     * Delegates to injectResultSkuRightFilterController, which does all the field setting.
     */
    @Override
    public void inject(ResultSkuRightFilterController controller) {
        injectResultSkuRightFilterController(controller);
    }

    /**
     * Example: bindPresenter and then inject both call adapterProvider.get(). DoubleCheck returns
     * the first adapter both times, so the presenter and the controller hold one MultiTypeAdapter.
     */
    public final ResultSkuRightFilterPresenter injectResultSkuRightFilterPresenter(ResultSkuRightFilterPresenter instance) {
        ResultSkuRightFilterPresenterInjector.injectAdapter(instance, (MultiTypeAdapter) adapterProvider.get());
        return instance;
    }

    public final FilterTagGroupAdapter injectFilterTagGroupAdapter(FilterTagGroupAdapter instance) {
        FilterActionSubjectInjector.injectFilterActionSubject(instance, (BehaviorSubject) subjectProvider.get());
        return instance;
    }

    /**
     * Attaches the presenter first, then sets nine fields through the setter helpers. Every value
     * comes from a caching provider, so injecting a second controller gives it the same presenter,
     * adapter, subject and tracker as the first.
     */
    public final ResultSkuRightFilterController injectResultSkuRightFilterController(ResultSkuRightFilterController instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        ResultSkuRightFilterControllerInjector.setActivity(instance, (XhsActivity) activityProvider.get());
        ResultSkuRightFilterControllerInjector.setAdapter(instance, (MultiTypeAdapter) adapterProvider.get());
        ResultSkuRightFilterControllerInjector.setSkuFilterData(instance, (ResultSkuFilterDataWrapper) filterDataProvider.get());
        ResultSkuRightFilterControllerInjector.setSearchKeyword(instance, (String) stringProvider.get());
        ResultSkuRightFilterControllerInjector.setTagGroupItemBinder(instance, (FilterTagGroupAdapter) trackerProvider.get());
        ResultSkuRightFilterControllerInjector.setInitFilterCount(instance, (String) secondStringProvider.get());
        ResultSkuRightFilterControllerInjector.setFilterActionObservable(instance, (BehaviorSubject) subjectProvider.get());
        ResultSkuRightFilterControllerInjector.setFilterRepository(instance, (UserRepository) dependencyProvider.get());
        ResultSkuRightFilterControllerInjector.setTrackHelper(instance, (SkuPageTracker) trackHelperProvider.get());
        return instance;
    }

    /**
     * Collects the module and dependencies. Either setter throws NullPointerException at once on
     * null, and build throws IllegalStateException if either was never set.
     */
    public static final class Builder {
        public RightFilterBuilder.Module module;
        public RightFilterBuilder.Dependency dependencies;

        public Builder() {
        }

        public Builder setModule(RightFilterBuilder.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(RightFilterBuilder.Dependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Each call creates a new component with its own caches. Two builds from one Builder share
         * the module object but not cached values, so the module methods run again for the second
         * component.
         */
        public RightFilterBuilder.Component build() {
            Preconditions.checkBuilderRequirement(this.module, RightFilterBuilder.Module.class);
            Preconditions.checkBuilderRequirement(this.dependencies, RightFilterBuilder.Dependency.class);
            return new RightFilterComponentImpl(this.module, this.dependencies);
        }
    }
}
