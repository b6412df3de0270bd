package nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the keyboard visibility target from createVisibilitySubject(). The controller feeds it
 * false on each hide event from the view. A null throws here.
 */
public final class KeyboardSubjectProvider implements Factory<o.a.q0.f<Boolean>> {
  public final NearbySearchBuilder.Module module;

  public KeyboardSubjectProvider(NearbySearchBuilder.Module module) {
    this.module = module;
  }

  public static KeyboardSubjectProvider create(NearbySearchBuilder.Module instance) {
    return new KeyboardSubjectProvider(instance);
  }

  public static o.a.q0.f<Boolean> provideKeyboardSubject(NearbySearchBuilder.Module instance) {
    o.a.q0.f<Boolean> provider = instance.createVisibilitySubject();
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public o.a.q0.f<Boolean> get() {
    return provideKeyboardSubject(module);
  }
}
