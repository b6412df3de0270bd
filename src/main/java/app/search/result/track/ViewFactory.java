/*
 * Supplies the PageDelegate obtained from goodsRepo() on the GoodsScope; PageComponent caches it
 * and injects it as the page's goodsRepo field.
 */
package app.search.result.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<PageDelegate> {
    public final GoodsBuilder.GoodsScope component;

    public ViewFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static ViewFactory create(GoodsBuilder.GoodsScope appDependencies) {
        return new ViewFactory(appDependencies);
    }

    public static PageDelegate provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // A null delegate stops injection here with a NullPointerException carrying the message.
        return Preconditions.checkNotNull(appDependencies.goodsRepo(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PageDelegate get() {
        return provide(component);
    }
}
