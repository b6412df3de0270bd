/*
 * Supplies the filter presenter by calling the module's presenter() each time get() runs, and
 * throws NullPointerException with a message if that returns null. DaggerFilterComponent wraps the
 * factory in DoubleCheck, so one presenter serves each component.
 */
package app.search.poi.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<FilterPresenter> {
    private final PoiStickerBuilder.PoiStickerModule module;

    public PresenterFactory(PoiStickerBuilder.PoiStickerModule module) {
        this.module = module;
    }

    @Override
    public FilterPresenter get() {
        return providePresenter(this.module);
    }

    public static PresenterFactory create(PoiStickerBuilder.PoiStickerModule module) {
        return new PresenterFactory(module);
    }

    public static FilterPresenter providePresenter(PoiStickerBuilder.PoiStickerModule instance) {
        return (FilterPresenter) Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
