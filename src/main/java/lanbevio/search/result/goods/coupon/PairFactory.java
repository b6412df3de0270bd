/*
 * Supplies the module's initial parameter, a String and Integer pair, to the injection graph; get
 * and create both route through the static providePair.
 */
package lanbevio.search.result.goods.coupon;

import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder.ResultGoodsCouponScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PairFactory implements Factory<Pair<String, Integer>> {
  private final ResultGoodsCouponScope module;

  public PairFactory(ResultGoodsCouponScope module) {
    this.module = module;
  }

  @Override
  public Pair<String, Integer> get() {
    return providePair(module);
  }

  public static PairFactory create(ResultGoodsCouponScope module) {
    return new PairFactory(module);
  }

  // Calls initParam on the module each time and throws with the given message if it returns null.
  public static Pair<String, Integer> providePair(ResultGoodsCouponScope instance) {
    return Preconditions.checkNotNull(instance.initParam(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
