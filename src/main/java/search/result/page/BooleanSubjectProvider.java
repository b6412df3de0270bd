/*
 * Supplies the PublishSubject<Boolean> from a SearchResultScope module's flagSubject() as a Dagger
 * Factory. SearchActionComponent caches it and both injects it into the controller and returns it
 * from visibilityEvents().
 */
package search.result.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BooleanSubjectProvider implements Factory<PublishSubject<Boolean>> {
  public final SearchResultBuilder.SearchResultScope module;

  public BooleanSubjectProvider(SearchResultBuilder.SearchResultScope module) {
    this.module = module;
  }

  public static BooleanSubjectProvider create(SearchResultBuilder.SearchResultScope module) {
    return new BooleanSubjectProvider(module);
  }

  // Asks the module on every call. If flagSubject() returns null, this throws NullPointerException
  // with the shown message.
  public static PublishSubject<Boolean> provideBooleanSubject(SearchResultBuilder.SearchResultScope module) {
    return Preconditions.checkNotNull(module.flagSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Boolean> get() {
    return provideBooleanSubject(module);
  }
}
