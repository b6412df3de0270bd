/*
 * Supplies the GoodsCouponPresenter from the ResultGoodsCouponScope module to the injection graph;
 * get and create both route through the static providePresenter.
 */
package lanbevio.search.result.goods.coupon;

import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder.ResultGoodsCouponScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PresenterFactory implements Factory<GoodsCouponPresenter> {
  private final ResultGoodsCouponScope module;

  public PresenterFactory(ResultGoodsCouponScope module) {
    this.module = module;
  }

  @Override
  public GoodsCouponPresenter get() {
    return providePresenter(module);
  }

  public static PresenterFactory create(ResultGoodsCouponScope module) {
    return new PresenterFactory(module);
  }

  // Calls presenter on the module and throws with the given message if it returns null.
  // TrackComponent memoizes this factory, so the call happens once per component.
  public static GoodsCouponPresenter providePresenter(ResultGoodsCouponScope instance) {
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
