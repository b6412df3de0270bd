/*
 * Dagger factory returning the Scope's getEventSource as the observer that receives
 * ResultGoodsStickerChildData. Each get asks the Scope again, and StickerComponentImpl memoizes
 * the result.
 */
package lanbevio.goodssticker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class StickerSubjectFactory implements Factory<Observer<ResultGoodsStickerChildData>> {
  public final GoodsStickerBuilder.Scope module;

  public StickerSubjectFactory(GoodsStickerBuilder.Scope module) {
    this.module = module;
  }

  @Override
  public Observer<ResultGoodsStickerChildData> get() {
    return provideSubject(module);
  }

  public static StickerSubjectFactory create(GoodsStickerBuilder.Scope module) {
    return new StickerSubjectFactory(module);
  }

  public static Observer<ResultGoodsStickerChildData> provideSubject(GoodsStickerBuilder.Scope instance) {
    // Throws NullPointerException if getEventSource returns null, so the controller is never
    // handed a null observer by this path.
    return Preconditions.checkNotNull(instance.getEventSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
