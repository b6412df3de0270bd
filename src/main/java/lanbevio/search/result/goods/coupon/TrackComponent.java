/*
 * Injection component that fills a GoodsCouponController's fields. Four factories take the
 * presenter, adapter, track helper and initial pair from the module scope, and each is memoized so
 * it is created once per component. The activity and coupon-info stream come from the dependency
 * and are read on every inject. A component can be made only through Builder, which requires both
 * the module and the dependency before build.
 */
package lanbevio.search.result.goods.coupon;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder.ResultGoodsCouponComponent;
import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder.ResultGoodsCouponDependency;
import lanbevio.search.result.goods.coupon.ResultGoodsCouponBuilder.ResultGoodsCouponScope;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import kotlin.Pair;

@SuppressWarnings("unchecked")
public final class TrackComponent implements ResultGoodsCouponComponent {

    /**
     * initialize assigns all four providers from the constructor, and they memoize their first
     * value, so repeated inject calls share the same instances.
     */
    private Provider<CouponTrackHelper> couponTrackHelperProvider;

    private Provider<GoodsCouponPresenter> goodsCouponPresenterProvider;

    private Provider<MultiTypeAdapter> multiTypeAdapterProvider;

    private Provider<Pair<String, Integer>> pair2Provider;

    /**
     * Kept for the activity and the coupon stream, which are fetched from it on each injection and
     * never cached.
     */
    private final ResultGoodsCouponDependency deps;

    private TrackComponent(ResultGoodsCouponScope moduleScope, ResultGoodsCouponDependency deps) {
        this.deps = deps;
        initialize(moduleScope, deps);
    }

    public static Builder builder() {
        return new Builder();
    }

// -- Initialization code ----------------------------------------------------

    @SuppressWarnings("unchecked")
    private void initialize(final ResultGoodsCouponScope moduleScope, final ResultGoodsCouponDependency deps) {
        // DoubleCheck.provider wraps each factory, so the module method runs on the first get and
        // its result is returned afterwards.
        this.goodsCouponPresenterProvider = DoubleCheck.provider((Provider<GoodsCouponPresenter>) PresenterFactory.create(moduleScope));
        this.multiTypeAdapterProvider = DoubleCheck.provider((Provider<MultiTypeAdapter>) AdapterFactory.create(moduleScope));
        this.couponTrackHelperProvider = DoubleCheck.provider((Provider<CouponTrackHelper>) TrackHelperFactory.create(moduleScope));
        this.pair2Provider = DoubleCheck.provider((Provider<Pair<String, Integer>>) PairFactory.create(moduleScope));
    }

    @Override
    public void inject(GoodsCouponController goodsCouponController) {
        injectMembers(goodsCouponController);
    }

    /**
     * Sets the presenter first, then the activity, coupon update stream, adapter, track helper and
     * initial pair. A null activity or stream from the dependency throws with the given message.
     */
    private GoodsCouponController injectMembers(GoodsCouponController instance) {
        PresenterInjector.injectPresenter(instance, goodsCouponPresenterProvider.get());
        GoodsCouponControllerInjector.setActivity(instance, Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method"));
        GoodsCouponControllerInjector.setCouponInfoUpdateObservable(instance, Preconditions.checkNotNull(deps.couponsStream(), "Cannot return null from a non-@Nullable component method"));
        GoodsCouponControllerInjector.setAdapter(instance, multiTypeAdapterProvider.get());
        GoodsCouponControllerInjector.setTrackHelper(instance, couponTrackHelperProvider.get());
        GoodsCouponControllerInjector.setInitParam(instance, pair2Provider.get());
        return instance;
    }

    public static final class Builder {
        private ResultGoodsCouponScope module;

        private ResultGoodsCouponDependency dependency;

        private Builder() {
        }

        public Builder setModule(ResultGoodsCouponScope resultGoodsCouponScope) {
            this.module = Preconditions.checkNotNull(resultGoodsCouponScope);
            return this;
        }

        public Builder setDependency(ResultGoodsCouponDependency resultGoodsCouponDependency) {
            this.dependency = Preconditions.checkNotNull(resultGoodsCouponDependency);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was not called;
         * the setters themselves reject null arguments.
         */
        public ResultGoodsCouponComponent build() {
            Preconditions.checkBuilderRequirement(this.module, ResultGoodsCouponScope.class);
            Preconditions.checkBuilderRequirement(this.dependency, ResultGoodsCouponDependency.class);
            return new TrackComponent(this.module, this.dependency);
        }
    }
}
