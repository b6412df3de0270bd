/*
 * Supplies the Observable side of the coupon info stream from couponInfoUpdateObservable().
 * PageComponent caches it behind DoubleCheck and exposes it through couponsStream(), pairing with
 * the Observer from ItemClickSubjectFactory.
 */
package app.search.result.track;

import app.search.goods.ResultGoodsCouponsInfoV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class ItemClicksFactory implements Factory<Observable<ResultGoodsCouponsInfoV2>> {
    public final GoodsBuilder.GoodsScope component;

    public ItemClicksFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static ItemClicksFactory create(GoodsBuilder.GoodsScope appDependencies) {
        return new ItemClicksFactory(appDependencies);
    }

    public static Observable<ResultGoodsCouponsInfoV2> provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // No caching happens in this class; each provide call asks the scope again and rejects
        // null with NullPointerException.
        return Preconditions.checkNotNull(appDependencies.couponInfoUpdateObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<ResultGoodsCouponsInfoV2> get() {
        return provide(component);
    }
}
