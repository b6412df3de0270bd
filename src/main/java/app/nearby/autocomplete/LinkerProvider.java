/*
 * Dagger factory that supplies the NearbyAutoCompleteLoader by calling the module's getState() on
 * every get(); the component wraps it in DoubleCheck, so in practice the call happens once.
 */
package app.nearby.autocomplete;

import search.autocomplete.nearby.NearbyAutoCompleteLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkerProvider implements Factory<NearbyAutoCompleteLoader> {
   public final NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module;

   public LinkerProvider(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      this.module = module;
   }

   public static LinkerProvider create(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      return new LinkerProvider(module);
   }

   public static NearbyAutoCompleteLoader provideLinker(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      // A null from getState() throws with this message instead of being injected as the loader.
      return (NearbyAutoCompleteLoader) Preconditions.checkNotNull(module.getState(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public NearbyAutoCompleteLoader get() {
      return provideLinker(this.module);
   }
}
