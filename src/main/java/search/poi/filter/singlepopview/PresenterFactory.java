/*
 * Dagger factory that gets the pop view presenter from the module's presenter() method.
 * DaggerSinglePopViewComponent passes create() through DoubleCheck, so in that component this
 * factory's get is reached only once.
 */
package search.poi.filter.singlepopview;

import com.lorvodex.lanbevio.search.result.poi.singlePopView.SearchResultPoiFilterSinglePopViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import search.poi.filter.singlepopview.PoiFilterSinglePopViewBuilder.PoiFilterSinglePopViewModule;

public final class PresenterFactory implements Factory<SearchResultPoiFilterSinglePopViewPresenter> {
    public final PoiFilterSinglePopViewModule module;

    public PresenterFactory(PoiFilterSinglePopViewModule module) {
        this.module = module;
    }

    @Override
    public SearchResultPoiFilterSinglePopViewPresenter get() {
        // This does no caching itself: every get calls module.presenter() again.
        return proxyPresenter(this.module);
    }

    public static PresenterFactory create(PoiFilterSinglePopViewModule module) {
        return new PresenterFactory(module);
    }

    public static SearchResultPoiFilterSinglePopViewPresenter proxyPresenter(PoiFilterSinglePopViewModule instance) {
        // A null from module.presenter() throws a NullPointerException with this message instead
        // of being injected.
        return (SearchResultPoiFilterSinglePopViewPresenter) Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
