/*
 * Dagger factory for the Boolean subject that carries keyboard visibility: get() calls
 * provideKeyboardSubject, which takes the subject from the module's createVisibilitySubject and
 * refuses null.
 */
package nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class KeyboardSubjectProvider implements Factory<Subject<Boolean>> {
  public final NearbySearchBuilder.Module module;

  public KeyboardSubjectProvider(NearbySearchBuilder.Module module) {
    this.module = module;
  }

  public static KeyboardSubjectProvider create(NearbySearchBuilder.Module instance) {
    return new KeyboardSubjectProvider(instance);
  }

  public static Subject<Boolean> provideKeyboardSubject(NearbySearchBuilder.Module instance) {
    Subject<Boolean> provider = instance.createVisibilitySubject();
    // Each get() asks the module again; NearbySearchComponent wraps this factory in DoubleCheck so
    // one subject is shared per component.
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Subject<Boolean> get() {
    return provideKeyboardSubject(module);
  }
}
