/*
 * Builds the object graph for the SKU parameter page from one module scope and injects it into a
 * SkuParamController. The builder takes the module, and initialize wraps one factory for each
 * dependency. inject then pulls the presenter, base info, activity and dialog from those providers
 * into the controller. Each dependency is created at most once per component, so a second inject
 * reuses the same objects.
 */
package sku.param;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import com.lorvodex.lanbevio.pages.param.SkuPageParamDialog;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSkuParamComponent implements SkuPageParamBuilder.SkuPageParamComponent {
    public Provider<SkuParamPresenter> presenterProvider;

    public Provider<SkuBaseInfo> baseInfoProvider;

    public Provider<FragmentActivity> activityProvider;

    public Provider<SkuPageParamDialog> dialogProvider;

    public static final class Builder {

        public SkuPageParamBuilder.SkuPageParamScope module;

        public Builder() {
        }

        public Builder setModule(SkuPageParamBuilder.SkuPageParamScope module) {
            // Rejects a null module at once, so the failure does not surface later in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SkuPageParamBuilder.SkuPageParamComponent build() {
            // Throws IllegalStateException if setModule was never called, since every factory
            // below reads from the module.
            Preconditions.checkBuilderRequirement(module, SkuPageParamBuilder.SkuPageParamScope.class);
            return new DaggerSkuParamComponent(module);
        }
    }

    public DaggerSkuParamComponent(SkuPageParamBuilder.SkuPageParamScope module) {
        initialize(module);
    }

    public static DaggerSkuParamComponent.Builder builder() {
        return new DaggerSkuParamComponent.Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SkuPageParamBuilder.SkuPageParamScope module) {
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
        this.baseInfoProvider = DoubleCheck.provider(SkuBaseInfoFactory.create(module));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(module));
        this.dialogProvider = DoubleCheck.provider(DialogFactory.create(module));
    }

    @Override
    public void inject(SkuParamController controller) {
        injectSkuParamController(controller);
    }

    public final SkuParamController injectSkuParamController(SkuParamController instance) {
        // The presenter goes through the framework's PresenterInjector, while the other three
        // fields are set by the members injector's static setters.
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        SkuParamController_MembersInjector.injectBaseInfo(instance, baseInfoProvider.get());
        SkuParamController_MembersInjector.injectActivity(instance, activityProvider.get());
        SkuParamController_MembersInjector.injectDialog(instance, dialogProvider.get());
        return instance;
    }
}
