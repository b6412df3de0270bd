/*
 * Supplies the Observer for sticker data from the GoodsScope's stickerActionObserver().
 * PageComponent memoizes it and injects it into ResultGoodsPage as stickerActionObservable, the
 * field through which the page emits sticker events.
 */
package app.search.result.track;

import lanbevio.goodssticker.ResultGoodsStickerData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class PageEventSubjectFactory implements Factory<Observer<ResultGoodsStickerData>> {
    public final GoodsBuilder.GoodsScope component;

    public PageEventSubjectFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static PageEventSubjectFactory create(
            GoodsBuilder.GoodsScope appDependencies) {
        return new PageEventSubjectFactory(appDependencies);
    }

    public static Observer<ResultGoodsStickerData> provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // A null from the scope becomes a NullPointerException carrying the message, so the page
        // never gets a null Observer.
        return Preconditions.checkNotNull(appDependencies.stickerActionObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<ResultGoodsStickerData> get() {
        return provide(component);
    }
}
