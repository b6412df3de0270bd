/*
 * Supplies the Observable of sticker data from stickerActionObservable(). PageComponent caches it
 * behind DoubleCheck and returns it from getDataObservable(), the counterpart to the Observer from
 * PageEventSubjectFactory.
 */
package app.search.result.track;

import lanbevio.goodssticker.ResultGoodsStickerData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class PageEventsFactory implements Factory<Observable<ResultGoodsStickerData>> {
    public final GoodsBuilder.GoodsScope component;

    public PageEventsFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static PageEventsFactory create(GoodsBuilder.GoodsScope appDependencies) {
        return new PageEventsFactory(appDependencies);
    }

    public static Observable<ResultGoodsStickerData> provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // Each call reads the scope again, since caching belongs to the DoubleCheck wrapper; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(appDependencies.stickerActionObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<ResultGoodsStickerData> get() {
        return provide(component);
    }
}
