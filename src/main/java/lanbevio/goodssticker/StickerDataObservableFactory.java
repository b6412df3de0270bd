/*
 * Dagger factory that produces the sticker child observable from the Scope's getEventSubject. Each
 * get asks the Scope again, and caching is left to the DoubleCheck wrapper in
 * StickerComponentImpl.
 */
package lanbevio.goodssticker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class StickerDataObservableFactory implements Factory<Observable<ResultGoodsStickerChildData>> {
  public final GoodsStickerBuilder.Scope module;

  public StickerDataObservableFactory(GoodsStickerBuilder.Scope module) {
    this.module = module;
  }

  @Override
  public Observable<ResultGoodsStickerChildData> get() {
    return provideDataObservable(module);
  }

  public static StickerDataObservableFactory create(GoodsStickerBuilder.Scope module) {
    return new StickerDataObservableFactory(module);
  }

  public static Observable<ResultGoodsStickerChildData> provideDataObservable(GoodsStickerBuilder.Scope instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
