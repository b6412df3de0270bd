package app.search.result.track;

import lanbevio.goodssticker.StickerData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies stickerActionObserver(), which PageComponent injects into the page field named
 * stickerActionObservable. A null result throws NullPointerException.
 */
public final class PageEventSubjectFactory implements Factory<o.a.x<StickerData>> {
    public final PageContract.AppDependencies component;

    public PageEventSubjectFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static PageEventSubjectFactory create(
            PageContract.AppDependencies appDependencies) {
        return new PageEventSubjectFactory(appDependencies);
    }

    public static o.a.x<StickerData> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.stickerActionObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o.a.x<StickerData> get() {
        return provide(component);
    }
}
