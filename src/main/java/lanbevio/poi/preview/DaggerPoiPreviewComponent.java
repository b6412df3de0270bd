/*
 * Builds the object graph for the point-of-interest preview screen and injects it into a
 * PoiHeadImageController. init wraps five factories, each reading one value from PoiPreviewModule,
 * in DoubleCheck so that every value is created once per component and then reused. inject hands
 * the controller its presenter, host activity, model, tracking helper and adapter. A component is
 * obtained only through Builder, which requires both the module and the dependency.
 */
package lanbevio.poi.preview;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import poi.preview.headpicture.PoiHeadPictureTracker;
import poi.preview.headpicture.PoiPreviewPresenter;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerPoiPreviewComponent implements PoiPreviewBuilder.PoiPreviewComponent {
   public Provider<PoiHeadImagePresenter> presenterProvider;
   public Provider<XhsActivity> activityProvider;
   public Provider<PoiPreviewPresenter> controllerProvider;
   public Provider<PoiHeadPictureTracker> helperProvider;
   public Provider<MultiTypeAdapter> adapterProvider;

   public DaggerPoiPreviewComponent(PoiPreviewBuilder.PoiPreviewModule poiPreviewModuleParam, PoiPreviewBuilder.PoiPreviewDependency serviceModuleParam) {
      this.init(poiPreviewModuleParam, serviceModuleParam);
   }

   public static DaggerPoiPreviewComponent.Builder builder() {
      return new DaggerPoiPreviewComponent.Builder();
   }

   public final void init(PoiPreviewBuilder.PoiPreviewModule poiPreviewModuleParam, PoiPreviewBuilder.PoiPreviewDependency serviceModuleParam) {
      // DoubleCheck memoizes: the first get() calls the module method and every later get()
      // returns that same instance, guarded by double-checked locking.
      this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(poiPreviewModuleParam));
      this.activityProvider = DoubleCheck.provider(ActivityProvider.create(poiPreviewModuleParam));
      this.controllerProvider = DoubleCheck.provider(ControllerProvider.create(poiPreviewModuleParam));
      this.helperProvider = DoubleCheck.provider(HelperProvider.create(poiPreviewModuleParam));
      this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(poiPreviewModuleParam));
   }

   @Override
   public void inject(PoiHeadImageController controller) {
      this.injectPoiPreview(controller);
   }

   /**
    * Fills the controller's presenter, activity, model, tracker and adapter, in that order.
    * Repeated injections receive the same instances because the providers are memoized.
    */
   public final PoiHeadImageController injectPoiPreview(PoiHeadImageController instance) {
      PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
      PoiHeadImageInjector.setActivity(instance, (XhsActivity)this.activityProvider.get());
      PoiHeadImageInjector.setModel(instance, (PoiPreviewPresenter)this.controllerProvider.get());
      PoiHeadImageInjector.setTrackHelper(instance, (PoiHeadPictureTracker)this.helperProvider.get());
      PoiHeadImageInjector.setAdapter(instance, (MultiTypeAdapter)this.adapterProvider.get());
      return instance;
   }

   public static final class Builder {
      public PoiPreviewBuilder.PoiPreviewModule poiPreviewModule;
      public PoiPreviewBuilder.PoiPreviewDependency serviceModule;

      public Builder() {
      }

      public DaggerPoiPreviewComponent.Builder setPoiPreviewModule(PoiPreviewBuilder.PoiPreviewModule poiPreviewModuleParam) {
         // A null argument is rejected right here with a NullPointerException, rather than being
         // left to fail later in build().
         this.poiPreviewModule = (PoiPreviewBuilder.PoiPreviewModule)Preconditions.checkNotNull(poiPreviewModuleParam);
         return this;
      }

      public DaggerPoiPreviewComponent.Builder setServiceModule(PoiPreviewBuilder.PoiPreviewDependency serviceModuleParam) {
         this.serviceModule = (PoiPreviewBuilder.PoiPreviewDependency)Preconditions.checkNotNull(serviceModuleParam);
         return this;
      }

      public PoiPreviewBuilder.PoiPreviewComponent build() {
         // Throws IllegalStateException, naming the missing class, if either setter was never
         // called.
         Preconditions.checkBuilderRequirement(this.poiPreviewModule, PoiPreviewBuilder.PoiPreviewModule.class);
         Preconditions.checkBuilderRequirement(this.serviceModule, PoiPreviewBuilder.PoiPreviewDependency.class);
         return new DaggerPoiPreviewComponent(this.poiPreviewModule, this.serviceModule);
      }
   }
}
