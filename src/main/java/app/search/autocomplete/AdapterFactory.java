/*
 * Dagger factory that supplies the MultiTypeAdapter returned by the module's getAdapter, and calls
 * it again on every get without caching. Preconditions.checkNotNull turns a null from the module
 * into a NullPointerException carrying the given message, so get never returns null.
 */
package app.search.autocomplete;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
   public final AutoCompleteBuilder.AutoCompleteRouter module;

   public AdapterFactory(AutoCompleteBuilder.AutoCompleteRouter module) {
      this.module = module;
   }

   public static AdapterFactory create(AutoCompleteBuilder.AutoCompleteRouter module) {
      return new AdapterFactory(module);
   }

   public static MultiTypeAdapter provideAdapter(AutoCompleteBuilder.AutoCompleteRouter module) {
      return (MultiTypeAdapter)Preconditions.checkNotNull(module.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public MultiTypeAdapter get() {
      return provideAdapter(this.module);
   }
}
