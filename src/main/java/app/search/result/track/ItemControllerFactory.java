/*
 * Provides the FilterTagCallback from the GoodsScope's filterTagCallback(); PageComponent memoizes
 * it and returns it from getParentComponent().
 */
package app.search.result.track;

import search.result.goods.adapter.FilterTagCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemControllerFactory implements Factory<FilterTagCallback> {
    public final GoodsBuilder.GoodsScope component;

    public ItemControllerFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static ItemControllerFactory create(GoodsBuilder.GoodsScope appDependencies) {
        return new ItemControllerFactory(appDependencies);
    }

    public static FilterTagCallback provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // A null from the scope throws NullPointerException with the message. create and the
        // constructor only store the scope and never call it, so the lookup waits until get.
        return Preconditions.checkNotNull(appDependencies.filterTagCallback(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FilterTagCallback get() {
        return provide(component);
    }
}
