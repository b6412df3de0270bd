/*
 * Dagger factory that returns the presenter held by the module without constructing one.
 * PicPreviewComponent memoizes it through DoubleCheck, so the module is asked once per component.
 */
package lanbevio.preview.pic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicPreviewPresenterFactory implements Factory<PicPreviewPresenter> {
  private final PicPreviewBuilder.PicPreviewModule module;

  public PicPreviewPresenterFactory(PicPreviewBuilder.PicPreviewModule module) {
    this.module = module;
  }

  public static PicPreviewPresenterFactory create(PicPreviewBuilder.PicPreviewModule module) {
    return new PicPreviewPresenterFactory(module);
  }

  public static PicPreviewPresenter providePresenter(PicPreviewBuilder.PicPreviewModule module) {
    // Throws NullPointerException with this message when module.presenter() returns null.
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PicPreviewPresenter get() {
    return providePresenter(module);
  }
}
