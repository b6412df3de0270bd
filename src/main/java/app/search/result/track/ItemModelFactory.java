/*
 * Provides the GoodsFilterListener read from goodsFilterListener() on the GoodsScope.
 * PageComponent wraps it in DoubleCheck and returns it from getParentStore(), so later calls share
 * one listener.
 */
package app.search.result.track;

import search.result.goods.adapter.GoodsFilterListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemModelFactory implements Factory<GoodsFilterListener> {
    public final GoodsBuilder.GoodsScope component;

    public ItemModelFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static ItemModelFactory create(GoodsBuilder.GoodsScope appDependencies) {
        return new ItemModelFactory(appDependencies);
    }

    public static GoodsFilterListener provide(GoodsBuilder.GoodsScope appDependencies) {
        // A null listener is turned into a NullPointerException carrying the message.
        return Preconditions.checkNotNull(appDependencies.goodsFilterListener(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoodsFilterListener get() {
        return provide(component);
    }
}
