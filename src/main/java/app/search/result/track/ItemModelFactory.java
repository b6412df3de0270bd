package app.search.result.track;

import search.result.goods.adapter.GoodsFilterListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GoodsFilterListener from appDependencies. get() asks again on every call; the only
 * caching is the DoubleCheck wrapper in PageComponent.
 */
public final class ItemModelFactory implements Factory<GoodsFilterListener> {
    public final PageContract.AppDependencies component;

    public ItemModelFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static ItemModelFactory create(PageContract.AppDependencies appDependencies) {
        return new ItemModelFactory(appDependencies);
    }

    public static GoodsFilterListener provide(PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.goodsFilterListener(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoodsFilterListener get() {
        return provide(component);
    }
}
