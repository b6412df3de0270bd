package app.search.result.track;

import lanbevio.goodssticker.StickerData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies stickerActionObservable(), which PageComponent returns from getEvents(). A null result
 * throws here instead of reaching callers.
 */
public final class PageEventsFactory implements Factory<o.a.r<StickerData>> {
    public final PageContract.AppDependencies component;

    public PageEventsFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static PageEventsFactory create(PageContract.AppDependencies appDependencies) {
        return new PageEventsFactory(appDependencies);
    }

    public static o.a.r<StickerData> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.stickerActionObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o.a.r<StickerData> get() {
        return provide(component);
    }
}
