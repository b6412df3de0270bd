/*
 * Supplies the ResultGoodsPresenter from the GoodsScope's presenter(). PageComponent memoizes it
 * and passes it to PresenterInjector before any other field of the page is set.
 */
package app.search.result.track;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<ResultGoodsPresenter> {
    public final GoodsBuilder.GoodsScope component;

    public PresenterFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static PresenterFactory create(
            GoodsBuilder.GoodsScope appDependencies) {
        return new PresenterFactory(appDependencies);
    }

    public static ResultGoodsPresenter provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // A null from presenter() is rejected with NullPointerException carrying the message, so
        // the page is never bound to a null presenter.
        return Preconditions.checkNotNull(appDependencies.presenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResultGoodsPresenter get() {
        return provide(component);
    }
}
