/*
 * Builds the object graph for the video preview page in the same shape as the picture component. A
 * Builder requires both a module and a dependency, and two DoubleCheck-memoized providers over the
 * module hold the presenter and the video data. inject fills the controller's fields. Here the
 * dependency supplies the activity and an event observable stored as dragEventObservable, and
 * there is no data wrapper.
 */
package lanbevio.preview.video;

import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class VideoPreviewComponent implements VideoPreviewBuilder.VideoPreviewComponent {
  /**
   * Supplies the activity and the event stream; it is queried on every inject call.
   */
  private final VideoPreviewBuilder.VideoPreviewDependency component;

  private Provider<VideoPreviewPresenter> presenterProvider;

  private Provider<VideoPreviewData> dataProvider;

  private VideoPreviewComponent(VideoPreviewBuilder.VideoPreviewModule module,
      VideoPreviewBuilder.VideoPreviewDependency componentParam) {
    this.component = componentParam;
    initialize(module, componentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final VideoPreviewBuilder.VideoPreviewModule module,
      final VideoPreviewBuilder.VideoPreviewDependency componentParam) {
    // Both providers memoize, so one presenter and one video data instance serve every controller
    // injected by this component.
    this.presenterProvider = DoubleCheck.provider(VideoPreviewPresenterFactory.create(module));
    this.dataProvider = DoubleCheck.provider(VideoPreviewDataFactory.create(module));
  }

  @Override
  public void inject(VideoPreviewController controller) {
    injectController(controller);
  }

  private VideoPreviewController injectController(VideoPreviewController controller) {
    PresenterInjector.injectPresenter(controller, presenterProvider.get());
    // Throws NullPointerException with this message if the dependency returns no activity.
    controller.activity = Preconditions.checkNotNull(component.activity(), "Cannot return null from a non-@Nullable component method");
    // A null item from the module throws inside the provider before dragEventObservable is
    // assigned, leaving the controller partly filled.
    controller.videoData = dataProvider.get();
    // The event stream is read from the dependency on each injection and must be non-null.
    controller.dragEventObservable = Preconditions.checkNotNull(component.getEvents(), "Cannot return null from a non-@Nullable component method");
    return controller;
  }

  public static final class Builder {
    private VideoPreviewBuilder.VideoPreviewModule module;

    private VideoPreviewBuilder.VideoPreviewDependency dependencies;

    private Builder() {
    }

    public Builder setModule(VideoPreviewBuilder.VideoPreviewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(VideoPreviewBuilder.VideoPreviewDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public VideoPreviewBuilder.VideoPreviewComponent build() {
      // Throws IllegalStateException naming the missing class when setModule was never called.
      Preconditions.checkBuilderRequirement(module, VideoPreviewBuilder.VideoPreviewModule.class);
      Preconditions.checkBuilderRequirement(dependencies, VideoPreviewBuilder.VideoPreviewDependency.class);
      return new VideoPreviewComponent(module, dependencies);
    }
  }
}
