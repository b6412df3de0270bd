/*
 * Dagger factory that reads the video preview data from the module. VideoPreviewComponent wraps it
 * in DoubleCheck, so its get is reached at most once per component.
 */
package lanbevio.preview.video;

import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPreviewDataFactory implements Factory<VideoPreviewData> {
  private final VideoPreviewBuilder.VideoPreviewModule module;

  public VideoPreviewDataFactory(VideoPreviewBuilder.VideoPreviewModule module) {
    this.module = module;
  }

  public static VideoPreviewDataFactory create(VideoPreviewBuilder.VideoPreviewModule module) {
    return new VideoPreviewDataFactory(module);
  }

  public static VideoPreviewData provideData(VideoPreviewBuilder.VideoPreviewModule module) {
    // Queries the module on every call and throws NullPointerException with this message when
    // getItemData returns null.
    return Preconditions.checkNotNull(module.getItemData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoPreviewData get() {
    return provideData(module);
  }
}
