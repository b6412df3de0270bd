/*
 * Hands out the Observer for coupon info updates, taken from the GoodsScope's
 * couponInfoUpdateObserver(). PageComponent memoizes it and injects it as the page's
 * couponInfoUpdateObserver, the sending side of the coupon stream.
 */
package app.search.result.track;

import app.search.goods.ResultGoodsCouponsInfoV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class ItemClickSubjectFactory implements Factory<Observer<ResultGoodsCouponsInfoV2>> {
    public final GoodsBuilder.GoodsScope component;

    public ItemClickSubjectFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static ItemClickSubjectFactory create(
            GoodsBuilder.GoodsScope appDependencies) {
        return new ItemClickSubjectFactory(appDependencies);
    }

    public static Observer<ResultGoodsCouponsInfoV2> provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // A null observer fails fast here with NullPointerException, so injection never stores
        // null in the page.
        return Preconditions.checkNotNull(appDependencies.couponInfoUpdateObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<ResultGoodsCouponsInfoV2> get() {
        return provide(component);
    }
}
