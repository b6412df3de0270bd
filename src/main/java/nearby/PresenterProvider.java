/*
 * Dagger factory for NearbySearchPresenter: get() goes through providePresenter, which takes the
 * presenter from the module's presenter() and throws if it is null.
 */
package nearby;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<NearbySearchPresenter> {
  public final NearbySearchBuilder.Module module;

  public PresenterProvider(NearbySearchBuilder.Module module) {
    this.module = module;
  }

  public static PresenterProvider create(NearbySearchBuilder.Module instance) {
    return new PresenterProvider(instance);
  }

  public static NearbySearchPresenter providePresenter(NearbySearchBuilder.Module instance) {
    NearbySearchPresenter provider = instance.presenter();
    // NearbySearchComponent wraps this factory in DoubleCheck, so the module is asked once per
    // component.
    return Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NearbySearchPresenter get() {
    return providePresenter(module);
  }
}
