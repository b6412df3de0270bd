/*
 * Dagger factory that hands out the AutoCompletePresenter from the module's presenter(), calling
 * it again on every get() with no caching of its own.
 */
package app.nearby.autocomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<AutoCompletePresenter> {
   public final NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module;

   public PresenterProvider(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      this.module = module;
   }

   public static PresenterProvider create(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      return new PresenterProvider(module);
   }

   public static AutoCompletePresenter providePresenter(NearbyAutoCompleteBuilder.NearbyAutoCompleteModule module) {
      // Throws NullPointerException with this message when presenter() returns null.
      return (AutoCompletePresenter) Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AutoCompletePresenter get() {
      return providePresenter(this.module);
   }
}
