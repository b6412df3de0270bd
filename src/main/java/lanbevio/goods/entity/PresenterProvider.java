/*
 * Factory the component uses to get a goods-entity presenter from the module. A new presenter is
 * made on each get; caching happens only in the component's DoubleCheck wrapper.
 */
package lanbevio.goods.entity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<GoodsEntityPresenter> {
    public final GoodsEntityBuilder.GoodsEntityModule module;

    public PresenterProvider(GoodsEntityBuilder.GoodsEntityModule goodsEntityModule) {
        this.module = goodsEntityModule;
    }

    @Override
    public GoodsEntityPresenter get() {
        return providePresenter(this.module);
    }

    public static PresenterProvider create(GoodsEntityBuilder.GoodsEntityModule goodsEntityModule) {
        return new PresenterProvider(goodsEntityModule);
    }

    /**
     * If the module's presenter method returns null, checkNotNull throws NullPointerException with
     * this message.
     */
    public static GoodsEntityPresenter providePresenter(GoodsEntityBuilder.GoodsEntityModule goodsEntityModule) {
        return (GoodsEntityPresenter) Preconditions.checkNotNull(goodsEntityModule.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
