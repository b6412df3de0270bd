/*
 * Wires the vendor list page: a scope module and a dependency build a component that turns each
 * module provide method into a caching provider and injects the results into a
 * VendorListPageController. Callers go builder(), setModule(), setSecondModule(), build(), then
 * inject(controller). Because every provider is wrapped in DoubleCheck, each value comes from the
 * module once per component and is then shared, so getClickSubject() and the controller hold the
 * same subject.
 */
package lanbevio.vendorlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;
import com.lorvodex.lanbevio.pages.vendor.page.VendorListPageController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import sku.vendor.list.VendorListLoader;
import sku.vendor.list.VendorTracker;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class DaggerVendorListComponent implements VendorListBuilder.VendorListComponent {
    /**
     * One memoizing provider per injected type; all are assigned by initialize() during
     * construction.
     */
    public Provider<VendorListPresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<Subject<SkuVendorInfo>> subjectProvider;
    public Provider<VendorListLoader> modelProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<String> vendorIdProvider;
    public Provider<VendorTracker> trackHelperProvider;

    public DaggerVendorListComponent(VendorListBuilder.VendorListScope module,
            VendorListBuilder.VendorListDependency dependency) {
        initialize(module, dependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Subject<SkuVendorInfo> getClickSubject() {
        // Hands out the same cached subject that inject() writes into the controller's
        // vendorClickSubject, so outside code shares that instance.
        return subjectProvider.get();
    }

    @Override
    public void inject(VendorListPageController controller) {
        injectVendorListPageController(controller);
    }

    public final void initialize(VendorListBuilder.VendorListScope module,
            VendorListBuilder.VendorListDependency dependency) {
        // DoubleCheck keeps the first value each factory returns, so every module method runs
        // lazily on the first get() and at most once per component.
        presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
        activityProvider = DoubleCheck.provider(ActivityFactory.create(module));
        subjectProvider = DoubleCheck.provider(SkuSubjectFactory.create(module));
        modelProvider = DoubleCheck.provider(ModelFactory.create(module));
        adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
        vendorIdProvider = DoubleCheck.provider(StringFactory.create(module));
        trackHelperProvider = DoubleCheck.provider(TrackHelperFactory.create(module));
    }

    public final VendorListPageController injectVendorListPageController(VendorListPageController controller) {
        // The presenter is set through the framework's PresenterInjector, the other fields through
        // ControllerInjector. Each get() returns the cached instance, so a second controller
        // injected by this component receives the same objects.
        PresenterInjector.injectPresenter(controller, presenterProvider.get());
        ControllerInjector.setActivity(controller, activityProvider.get());
        ControllerInjector.setSubject(controller, subjectProvider.get());
        ControllerInjector.setModel(controller, modelProvider.get());
        ControllerInjector.setAdapter(controller, adapterProvider.get());
        ControllerInjector.setVendorId(controller, vendorIdProvider.get());
        ControllerInjector.setTrackHelper(controller, trackHelperProvider.get());
        return controller;
    }

    public static final class Builder {
        public VendorListBuilder.VendorListScope module;
        public VendorListBuilder.VendorListDependency dependency;

        public Builder() {
        }

        public Builder setModule(VendorListBuilder.VendorListScope module) {
            // Null is rejected here with a NullPointerException, so a missing module shows up at
            // the setter rather than at build().
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setSecondModule(VendorListBuilder.VendorListDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

        public VendorListBuilder.VendorListComponent build() {
            // Throws IllegalStateException naming the missing class if either setter was never
            // called.
            Preconditions.checkBuilderRequirement(module, VendorListBuilder.VendorListScope.class);
            Preconditions.checkBuilderRequirement(dependency, VendorListBuilder.VendorListDependency.class);
            return new DaggerVendorListComponent(module, dependency);
        }
    }
}
