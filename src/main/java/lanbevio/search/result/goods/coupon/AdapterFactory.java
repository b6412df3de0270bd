/*
 * Supplies the coupon list's MultiTypeAdapter to the injection graph by asking the
 * ResultGoodsCouponScope module for it; get, create and direct callers all go through the static
 * provideAdapter.
 */
package lanbevio.search.result.goods.coupon;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder.ResultGoodsCouponScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  private final ResultGoodsCouponScope module;

  public AdapterFactory(ResultGoodsCouponScope module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static AdapterFactory create(ResultGoodsCouponScope module) {
    return new AdapterFactory(module);
  }

  // Calls getAdapter on every invocation and throws with the given message if it returns null, so
  // a missing adapter fails here instead of at injection.
  public static MultiTypeAdapter provideAdapter(ResultGoodsCouponScope instance) {
    return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
