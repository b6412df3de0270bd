/*
 * Supplies the PublishSubject<AnchorInfo> that links the controller to the bottom-sheet page. The
 * component caches it through DoubleCheck, so both sides get the same subject rather than a fresh
 * one each.
 */
package imagesearch;

import lanbevio.search.model.AnchorInfo;
import io.reactivex.subjects.PublishSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnchorSubjectProvider implements Factory<PublishSubject<AnchorInfo>> {
  public final ImageSearchBuilder.ImageSearchModule module;

  public AnchorSubjectProvider(ImageSearchBuilder.ImageSearchModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<AnchorInfo> get() {
    return provideAnchorSubject(module);
  }

  public static AnchorSubjectProvider create(ImageSearchBuilder.ImageSearchModule module) {
    return new AnchorSubjectProvider(module);
  }

  public static PublishSubject<AnchorInfo> provideAnchorSubject(ImageSearchBuilder.ImageSearchModule instance) {
    // createAnchorSubject builds a new subject on every call, so the sharing comes only from the
    // caching wrapper.
    return Preconditions.checkNotNull(instance.createAnchorSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
