/*
 * Dagger Factory for the Observer<Integer> from a module's countSingle(). SearchActionComponent
 * injects it into the controller as the app bar offset observer.
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingleIntegerProvider implements Factory<Observer<Integer>> {
  public final SearchResultBuilder.SearchResultScope module;

  public SingleIntegerProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  // Asks the module on every call. If countSingle() returns null, this throws NullPointerException
  // with the shown message.
  public static Observer<Integer> provideSingleInteger(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.countSingle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingleIntegerProvider create(SearchResultBuilder.SearchResultScope module) {
    return new SingleIntegerProvider(module);
  }

  @Override
  public Observer<Integer> get() {
    return provideSingleInteger(module);
  }
}
