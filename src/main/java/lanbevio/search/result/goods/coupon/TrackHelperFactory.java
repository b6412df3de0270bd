/*
 * Supplies the CouponTrackHelper from the ResultGoodsCouponScope module to the injection graph;
 * get and create both route through the static provideTrackHelper.
 */
package lanbevio.search.result.goods.coupon;

import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder.ResultGoodsCouponScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TrackHelperFactory implements Factory<CouponTrackHelper> {
  private final ResultGoodsCouponScope module;

  public TrackHelperFactory(ResultGoodsCouponScope module) {
    this.module = module;
  }

  @Override
  public CouponTrackHelper get() {
    return provideTrackHelper(module);
  }

  public static TrackHelperFactory create(ResultGoodsCouponScope module) {
    return new TrackHelperFactory(module);
  }

  // Calls trackHelper on the module and throws with the given message if it returns null.
  // TrackComponent memoizes this factory, so the call happens once.
  public static CouponTrackHelper provideTrackHelper(ResultGoodsCouponScope instance) {
    return Preconditions.checkNotNull(instance.trackHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
