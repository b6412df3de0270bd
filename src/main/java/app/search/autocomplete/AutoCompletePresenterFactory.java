/*
 * Dagger factory that supplies the AutoCompletePresenter from the module's presenter() method and
 * asks the module again on every get.
 */
package app.search.autocomplete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoCompletePresenterFactory implements Factory<AutoCompletePresenter> {
   public final AutoCompleteBuilder.AutoCompleteRouter module;

   public AutoCompletePresenterFactory(AutoCompleteBuilder.AutoCompleteRouter module) {
      this.module = module;
   }

   public static AutoCompletePresenterFactory create(AutoCompleteBuilder.AutoCompleteRouter module) {
      return new AutoCompletePresenterFactory(module);
   }

   /**
    * Preconditions.checkNotNull throws a NullPointerException with this message if presenter()
    * returns null, so callers never receive null.
    */
   public static AutoCompletePresenter provideAutoCompletePresenter(AutoCompleteBuilder.AutoCompleteRouter module) {
      return (AutoCompletePresenter)Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AutoCompletePresenter get() {
      return provideAutoCompletePresenter(this.module);
   }
}
