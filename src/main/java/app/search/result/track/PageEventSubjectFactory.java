package app.search.result.track;

import lanbevio.goodssticker.StickerData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

/**
 * Supplies stickerActionObserver(), which PageComponent injects into the page field named
 * stickerActionObservable. A null result throws NullPointerException.
 */
public final class PageEventSubjectFactory implements Factory<Observer<StickerData>> {
    public final PageContract.AppDependencies component;

    public PageEventSubjectFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static PageEventSubjectFactory create(
            PageContract.AppDependencies appDependencies) {
        return new PageEventSubjectFactory(appDependencies);
    }

    public static Observer<StickerData> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.stickerActionObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<StickerData> get() {
        return provide(component);
    }
}
