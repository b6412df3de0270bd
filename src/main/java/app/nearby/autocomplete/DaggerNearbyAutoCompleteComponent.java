/*
 * Dagger component that builds the autocomplete controller's dependencies from a module and a
 * parent dependency. The Builder collects both, and build() rejects either one being missing. The
 * constructor wraps four module-backed factories in DoubleCheck, so each module getter runs at
 * most once per component. inject() fills a controller with the presenter via PresenterInjector,
 * then three values read fresh from the parent dependency, then the cached loader, adapter and
 * tracker.
 */
package app.nearby.autocomplete;

import com.lorvodex.lanbevio.nearby.recommend.autocomplete.NearbyAutoCompleteController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import search.autocomplete.nearby.NearbyAutoCompleteLoader;
import search.autocomplete.track.SearchWordExposureTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

public final class DaggerNearbyAutoCompleteComponent implements NearbyAutoCompleteBuilder.NearbyAutoCompleteComponent {
   /**
    * All four provider fields are null until initialize() runs, which both constructors do before
    * returning.
    */
   public Provider<AutoCompletePresenter> presenterProvider;
   public Provider<NearbyAutoCompleteLoader> linkerProvider;
   public Provider<MultiTypeAdapter> adapterProvider;
   public Provider<SearchWordExposureTracker> trackHelperProvider;
   /**
    * Parent dependency; activity, searchKeywords and dismissSignal are read from it on every
    * inject call, not cached.
    */
   public final NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency component;

   /** The marker that keeps the component's constructor to its Builder (Dagger's access class). */
   static final class BuilderMarker {}

   /**
    * The module is not kept in a field; it lives only inside the factories built by initialize().
    */
   public DaggerNearbyAutoCompleteComponent(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module, NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency dependency) {
      this.component = dependency;
      this.initialize(module, dependency);
   }

   // Called by the builder; the marker argument is unused.
   public DaggerNearbyAutoCompleteComponent(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module, NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency dependency, BuilderMarker marker) {
      this(module, dependency);
   }

   /**
    * DoubleCheck memoizes each factory: injecting two controllers from one component gives both
    * the same adapter, and getAdapter() runs once.
    */
   public final void initialize(final NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module, final NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency dependency) {
      this.presenterProvider = DoubleCheck.provider((Factory)PresenterProvider.create(module));
      this.linkerProvider = DoubleCheck.provider((Factory)LinkerProvider.create(module));
      this.adapterProvider = DoubleCheck.provider((Factory)AdapterProvider.create(module));
      this.trackHelperProvider = DoubleCheck.provider((Factory)TrackHelperProvider.create(module));
   }

   public static DaggerNearbyAutoCompleteComponent.Builder builder() {
      // The null marker only picks the marker-taking constructor overload.
      return new DaggerNearbyAutoCompleteComponent.Builder((BuilderMarker)null);
   }

   /**
    * The order matters when something fails: a null from the parent dependency throws at its
    * checkNotNull, and the fields already set on the controller stay set. For example, a null
    * dismissSignal() leaves the presenter, activity and keyword stream in place but no loader,
    * adapter or tracker.
    */
   public final NearbyAutoCompleteController injectMembers(NearbyAutoCompleteController controller) {
      PresenterInjector.inject(controller, (AutoCompletePresenter)this.presenterProvider.get());
      ControllerInjector.setActivity(controller, (XhsActivity)Preconditions.checkNotNull(this.component.activity(), "Cannot return null from a non-@Nullable component method"));
      ControllerInjector.setObservable(controller, (Observable)Preconditions.checkNotNull(this.component.searchKeywords(), "Cannot return null from a non-@Nullable component method"));
      ControllerInjector.setSubject(controller, (Subject)Preconditions.checkNotNull(this.component.dismissSignal(), "Cannot return null from a non-@Nullable component method"));
      ControllerInjector.setLinker(controller, (NearbyAutoCompleteLoader)this.linkerProvider.get());
      ControllerInjector.setAdapter(controller, (MultiTypeAdapter)this.adapterProvider.get());
      ControllerInjector.setTrackHelper(controller, (SearchWordExposureTracker)this.trackHelperProvider.get());
      return controller;
   }

   @Override
   public void inject(NearbyAutoCompleteController controller) {
      // The controller returned by injectMembers is dropped; the caller's instance is filled in
      // place.
      this.injectMembers(controller);
   }

   public static final class Builder {
      public NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module;
      public NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency component;

      public Builder() {
      }

      public Builder(BuilderMarker marker) {
         this();
      }

      public DaggerNearbyAutoCompleteComponent.Builder setComponent(NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency dependency) {
         // checkNotNull throws NullPointerException straight away, so a null dependency fails here
         // rather than at build().
         this.component = (NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency) Preconditions.checkNotNull(dependency);
         return this;
      }

      public DaggerNearbyAutoCompleteComponent.Builder setModule(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
         this.module = (NearbyAutoCompleteBuilder.NearbyAutoCompleteModule)Preconditions.checkNotNull(module);
         return this;
      }

      public NearbyAutoCompleteBuilder.NearbyAutoCompleteComponent build() {
         // checkBuilderRequirement throws IllegalStateException if setModule was never called.
         Preconditions.checkBuilderRequirement(this.module, NearbyAutoCompleteBuilder.NearbyAutoCompleteModule.class);
         Preconditions.checkBuilderRequirement(this.component, NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency.class);
         return new DaggerNearbyAutoCompleteComponent(this.module, this.component, (BuilderMarker)null);
      }
   }
}
