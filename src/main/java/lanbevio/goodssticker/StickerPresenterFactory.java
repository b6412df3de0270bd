/*
 * Dagger factory that obtains the StickerContainerRouter presenter from the Scope on each get
 * call; StickerComponentImpl wraps it in DoubleCheck so the Scope is asked once.
 */
package lanbevio.goodssticker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerPresenterFactory implements Factory<StickerContainerRouter> {
  public final GoodsStickerBuilder.Scope module;

  public StickerPresenterFactory(GoodsStickerBuilder.Scope module) {
    this.module = module;
  }

  @Override
  public StickerContainerRouter get() {
    return providePresenter(module);
  }

  public static StickerPresenterFactory create(GoodsStickerBuilder.Scope module) {
    return new StickerPresenterFactory(module);
  }

  public static StickerContainerRouter providePresenter(GoodsStickerBuilder.Scope instance) {
    // Throws NullPointerException if the Scope returns no presenter.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
