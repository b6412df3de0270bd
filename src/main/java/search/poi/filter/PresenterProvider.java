/*
 * Factory that asks a PoiFilterPopViewModule for the filter pop presenter and rejects a null
 * result with NullPointerException.
 */
package search.poi.filter;

import search.poi.filter.PoiFilterPopViewBuilder.PoiFilterPopViewModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<FilterPopView> {
    public final PoiFilterPopViewModule module;

    public PresenterProvider(PoiFilterPopViewModule poiFilterPopViewModule) {
        this.module = poiFilterPopViewModule;
    }

    public static PresenterProvider create(PoiFilterPopViewModule poiFilterPopViewModule) {
        return new PresenterProvider(poiFilterPopViewModule);
    }

    public static FilterPopView providePresenter(PoiFilterPopViewModule poiFilterPopViewModule) {
        FilterPopView presenter = poiFilterPopViewModule.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public FilterPopView get() {
        // Goes to the module on every get; reuse comes only from a caching wrapper such as the
        // component's DoubleCheck.
        return providePresenter(this.module);
    }
}
