/*
 * Supplies the ImageSearchSession that the module builds from the activity's intent extras.
 * ImageSearchComponent caches it, so the controller and the page share one session.
 */
package imagesearch;

import app.search.imagesearch.ImageSearchSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageSearchRepoProvider implements Factory<ImageSearchSession> {
  public final ImageSearchBuilder.ImageSearchModule module;

  public ImageSearchRepoProvider(ImageSearchBuilder.ImageSearchModule module) {
    this.module = module;
  }

  @Override
  public ImageSearchSession get() {
    return provideRepo(module);
  }

  public static ImageSearchRepoProvider create(ImageSearchBuilder.ImageSearchModule module) {
    return new ImageSearchRepoProvider(module);
  }

  public static ImageSearchSession provideRepo(ImageSearchBuilder.ImageSearchModule instance) {
    // createRepo always constructs a new session and falls back to empty beans, so this check
    // passes for any intent.
    return Preconditions.checkNotNull(instance.createRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
