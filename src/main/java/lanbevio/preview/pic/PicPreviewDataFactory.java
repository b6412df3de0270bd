/*
 * Dagger factory that reads the picture preview data from the module. PicPreviewComponent wraps it
 * in DoubleCheck, so get is reached once per component.
 */
package lanbevio.preview.pic;

import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PicPreviewDataFactory implements Factory<PicPreviewData> {
  private final PicPreviewBuilder.PicPreviewModule module;

  public PicPreviewDataFactory(PicPreviewBuilder.PicPreviewModule module) {
    this.module = module;
  }

  public static PicPreviewDataFactory create(PicPreviewBuilder.PicPreviewModule module) {
    return new PicPreviewDataFactory(module);
  }

  public static PicPreviewData provideData(PicPreviewBuilder.PicPreviewModule module) {
    // Asks the module on every call and throws NullPointerException with this message when it
    // returns null.
    return Preconditions.checkNotNull(module.getItemData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PicPreviewData get() {
    return provideData(module);
  }
}
