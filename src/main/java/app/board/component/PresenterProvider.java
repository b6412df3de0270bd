/*
 * Supplies the BoardPresenter by asking the PoiCollectSuccessScope module on each get();
 * BoardComponent wraps it in DoubleCheck so injections share the first presenter returned.
 */
package app.board.component;

import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<BoardPresenter> {
    public final PoiCollectSuccessScope module;

    public PresenterProvider(PoiCollectSuccessScope appModule) {
        this.module = appModule;
    }

    public static PresenterProvider create(PoiCollectSuccessScope appModule) {
        PresenterProvider presenterProvider = new PresenterProvider(appModule);
        return presenterProvider;
    }

    public static BoardPresenter providePresenter(PoiCollectSuccessScope appModule) {
        BoardPresenter presenter = appModule.presenter();
        // A null presenter throws a NullPointerException with this message before
        // PresenterInjector sees it.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public BoardPresenter get() {
        return providePresenter(this.module);
    }
}
