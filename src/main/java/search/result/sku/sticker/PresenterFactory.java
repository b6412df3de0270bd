/*
 * A Dagger factory for the sticker presenter. Each get call asks SkuStickerBuilder.Module for a
 * presenter, and SkuStickerComponent wraps this factory in DoubleCheck, so that call happens only
 * once there.
 */
package search.result.sku.sticker;

import app.share.lanbevio.search.result.sku.sticker.SkuStickerBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<SkuFilterPresenter> {
  public final SkuStickerBuilder.Module module;

  public PresenterFactory(SkuStickerBuilder.Module module) {
    this.module = module;
  }

  public static PresenterFactory create(SkuStickerBuilder.Module module) {
    return new PresenterFactory(module);
  }

  public static SkuFilterPresenter providePresenter(SkuStickerBuilder.Module module) {
    // Fails with this message if the module returns null.
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkuFilterPresenter get() {
    return providePresenter(module);
  }
}
