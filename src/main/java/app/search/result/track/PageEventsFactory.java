package app.search.result.track;

import lanbevio.goodssticker.StickerData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies stickerActionObservable(), which PageComponent returns from getEvents(). A null result
 * throws here instead of reaching callers.
 */
public final class PageEventsFactory implements Factory<Observable<StickerData>> {
    public final PageContract.AppDependencies component;

    public PageEventsFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static PageEventsFactory create(PageContract.AppDependencies appDependencies) {
        return new PageEventsFactory(appDependencies);
    }

    public static Observable<StickerData> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.stickerActionObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<StickerData> get() {
        return provide(component);
    }
}
