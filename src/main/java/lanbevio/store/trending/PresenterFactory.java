/*
 * Dagger factory that supplies the TrendingPresenter through the PageScope module's presenter
 * method; get just forwards to the static providePresenter.
 */
package lanbevio.store.trending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<TrendingPresenter> {

    public final StoreHotListBuilder.PageScope module;

    public PresenterFactory(StoreHotListBuilder.PageScope module) {
        this.module = module;
    }

    public static PresenterFactory create(StoreHotListBuilder.PageScope module) {
        return new PresenterFactory(module);
    }

    @Override
    public TrendingPresenter get() {
        return providePresenter(module);
    }

    public static TrendingPresenter providePresenter(StoreHotListBuilder.PageScope module) {
        TrendingPresenter presenter = module.presenter();
        // A null value from the module becomes an immediate NullPointerException with this message
        // instead of being passed on.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
