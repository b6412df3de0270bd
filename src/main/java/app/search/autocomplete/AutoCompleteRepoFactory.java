/*
 * Dagger factory for the SearchState that AutoCompleteController uses as autoCompleteRepo. Every
 * get calls the module's getSearchState, and Preconditions.checkNotNull throws a
 * NullPointerException if that returns null.
 */
package app.search.autocomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoCompleteRepoFactory implements Factory<SearchState> {
   public final AutoCompleteBuilder.AutoCompleteRouter module;

   public AutoCompleteRepoFactory(AutoCompleteBuilder.AutoCompleteRouter module) {
      this.module = module;
   }

   public static AutoCompleteRepoFactory create(AutoCompleteBuilder.AutoCompleteRouter module) {
      return new AutoCompleteRepoFactory(module);
   }

   public static SearchState provideAutoCompleteRepo(AutoCompleteBuilder.AutoCompleteRouter module) {
      return (SearchState)Preconditions.checkNotNull(module.getSearchState(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SearchState get() {
      return provideAutoCompleteRepo(this.module);
   }
}
