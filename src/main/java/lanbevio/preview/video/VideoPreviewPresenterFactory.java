/*
 * Dagger factory that hands out the presenter the module already holds. VideoPreviewComponent
 * memoizes it with DoubleCheck, so the module's presenter method runs at most once per component.
 */
package lanbevio.preview.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPreviewPresenterFactory implements Factory<VideoPreviewPresenter> {
  private final VideoPreviewBuilder.VideoPreviewModule module;

  public VideoPreviewPresenterFactory(VideoPreviewBuilder.VideoPreviewModule module) {
    this.module = module;
  }

  public static VideoPreviewPresenterFactory create(VideoPreviewBuilder.VideoPreviewModule module) {
    return new VideoPreviewPresenterFactory(module);
  }

  public static VideoPreviewPresenter providePresenter(VideoPreviewBuilder.VideoPreviewModule module) {
    // Throws NullPointerException with this message when module.presenter() returns null, rather
    // than injecting a null presenter.
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoPreviewPresenter get() {
    return providePresenter(module);
  }
}
