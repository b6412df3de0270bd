/*
 * Builds the object graph for the picture preview page using Dagger's internal helpers. The
 * Builder collects a module and a dependency object, rejects null arguments, and refuses to build
 * until both are set. The constructor wraps two factories over the module in DoubleCheck
 * providers, so the presenter and the picture data are taken from the module once and reused.
 * inject then fills a controller: the presenter goes in through PresenterInjector, the activity
 * and data wrapper are read from the dependency, and the picture data comes from the cached
 * provider.
 */
package lanbevio.preview.pic;

import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class PicPreviewComponent implements PicPreviewBuilder.PicPreviewComponent {
  /**
   * Supplies the activity and the preview data wrapper; it is queried again on every inject call
   * rather than cached.
   */
  private final PicPreviewBuilder.PicPreviewDependency component;

  private Provider<PicPreviewPresenter> presenterProvider;

  private Provider<PicPreviewData> dataProvider;

  private PicPreviewComponent(PicPreviewBuilder.PicPreviewModule module,
      PicPreviewBuilder.PicPreviewDependency componentParam) {
    this.component = componentParam;
    initialize(module, componentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PicPreviewBuilder.PicPreviewModule module,
      final PicPreviewBuilder.PicPreviewDependency componentParam) {
    // DoubleCheck memoizes the first get, so every controller injected by this component shares
    // one presenter instance.
    this.presenterProvider = DoubleCheck.provider(PicPreviewPresenterFactory.create(module));
    this.dataProvider = DoubleCheck.provider(PicPreviewDataFactory.create(module));
  }

  @Override
  public void inject(PicPreviewController controller) {
    injectController(controller);
  }

  private PicPreviewController injectController(PicPreviewController controller) {
    PresenterInjector.injectPresenter(controller, presenterProvider.get());
    // A null from the dependency throws NullPointerException with this message here, instead of
    // leaving the field null until first use.
    controller.activity = Preconditions.checkNotNull(component.activity(), "Cannot return null from a non-@Nullable component method");
    controller.dataWrapper = Preconditions.checkNotNull(component.getPreviewData(), "Cannot return null from a non-@Nullable component method");
    controller.picPreviewData = dataProvider.get();
    return controller;
  }

  public static final class Builder {
    private PicPreviewBuilder.PicPreviewModule module;

    private PicPreviewBuilder.PicPreviewDependency dependencies;

    private Builder() {
    }

    public Builder setModule(PicPreviewBuilder.PicPreviewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(PicPreviewBuilder.PicPreviewDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public PicPreviewBuilder.PicPreviewComponent build() {
      // Throws IllegalStateException naming the missing class when setModule was never called; the
      // setters themselves already reject null.
      Preconditions.checkBuilderRequirement(module, PicPreviewBuilder.PicPreviewModule.class);
      Preconditions.checkBuilderRequirement(dependencies, PicPreviewBuilder.PicPreviewDependency.class);
      return new PicPreviewComponent(module, dependencies);
    }
  }
}
