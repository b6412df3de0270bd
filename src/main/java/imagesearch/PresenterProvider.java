/*
 * Supplies the ImageSearchBottomSheetHolder that wraps the module's view. The component caches it
 * through DoubleCheck, so injection and later gets return one holder rather than a new wrapper
 * each time.
 */
package imagesearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<ImageSearchBottomSheetHolder> {
  public final ImageSearchBuilder.ImageSearchModule module;

  public PresenterProvider(ImageSearchBuilder.ImageSearchModule module) {
    this.module = module;
  }

  @Override
  public ImageSearchBottomSheetHolder get() {
    return providePresenter(module);
  }

  public static PresenterProvider create(ImageSearchBuilder.ImageSearchModule module) {
    return new PresenterProvider(module);
  }

  public static ImageSearchBottomSheetHolder providePresenter(ImageSearchBuilder.ImageSearchModule instance) {
    // presenter() creates a new holder on each call, so sharing depends on the caching wrapper.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
