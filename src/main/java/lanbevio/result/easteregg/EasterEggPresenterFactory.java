/*
 * Supplies the presenter by asking the module for it on every get() call. A null from
 * module.presenter() throws NullPointerException. The component wraps this factory in DoubleCheck,
 * so in practice the module is asked once per component.
 */
package lanbevio.result.easteregg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EasterEggPresenterFactory implements Factory<EasterEggPresenter> {
  public final EasterEggBuilder.EasterEggInteractor module;

  public EasterEggPresenterFactory(EasterEggBuilder.EasterEggInteractor module) {
    this.module = module;
  }

  public static EasterEggPresenterFactory create(EasterEggBuilder.EasterEggInteractor module) {
    return new EasterEggPresenterFactory(module);
  }

  public static EasterEggPresenter providePresenter(EasterEggBuilder.EasterEggInteractor instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EasterEggPresenter get() {
    return providePresenter(module);
  }
}
