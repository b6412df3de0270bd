package app.search.result.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the GoodsResultStore returned by goodsRepo(). PageComponent injects it as the page's
 * goodsRepo, and a null result fails at the first get().
 */
public final class ViewFactory implements Factory<GoodsResultStore> {
    public final PageContract.AppDependencies component;

    public ViewFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static ViewFactory create(PageContract.AppDependencies appDependencies) {
        return new ViewFactory(appDependencies);
    }

    public static GoodsResultStore provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.goodsRepo(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoodsResultStore get() {
        return provide(component);
    }
}
