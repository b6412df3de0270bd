/*
 * Dagger factory that supplies the MultiTypeAdapter by calling the module's getAdapter() on every
 * get(); it keeps no instance itself, and the component wraps it in DoubleCheck so the module is
 * asked once per component.
 */
package app.nearby.autocomplete;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
   public final NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module;

   public AdapterProvider(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      this.module = module;
   }

   public static AdapterProvider create(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      return new AdapterProvider(module);
   }

   public static MultiTypeAdapter provideAdapter(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      // checkNotNull throws with this message when getAdapter() returns null, so a null adapter
      // never reaches the controller.
      return (MultiTypeAdapter) Preconditions.checkNotNull(module.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public MultiTypeAdapter get() {
      return provideAdapter(this.module);
   }
}
