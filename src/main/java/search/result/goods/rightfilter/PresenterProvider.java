/*
 * Dagger factory for the page's ResultGoodsRightFilterPresenter; once the component caches it, the
 * same presenter is handed to the controller through ControllerInjector.
 */
package search.result.goods.rightfilter;

import com.lorvodex.lanbevio.search.result.goods.right_filter.page.ResultGoodsRightFilterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

public final class PresenterProvider implements Factory<ResultGoodsRightFilterPresenter> {
    public final PageModule module;

    public PresenterProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static PresenterProvider create(PageModule pageModule) {
        return new PresenterProvider(pageModule);
    }

    public static ResultGoodsRightFilterPresenter providePresenter(PageModule pageModule) {
        // Reads presenter() from the module on each call, so without DoubleCheck every get() would
        // return whatever the module returns at that moment; null throws a NullPointerException.
        return Preconditions.checkNotNull(pageModule.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResultGoodsRightFilterPresenter get() {
        return providePresenter(this.module);
    }
}
