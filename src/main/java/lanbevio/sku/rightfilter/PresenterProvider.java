/*
 * Supplies the ResultSkuRightFilterPresenter from a RightFilterBuilder.Module. get and the static
 * providePresenter share one null-checked path.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.lanbevio.search.result.sku.item.right_filter.page.ResultSkuRightFilterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<ResultSkuRightFilterPresenter> {
    public final RightFilterBuilder.Module module;

    public PresenterProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public ResultSkuRightFilterPresenter get() {
        return providePresenter(module);
    }

    public static PresenterProvider create(RightFilterBuilder.Module module) {
        return new PresenterProvider(module);
    }

    public static ResultSkuRightFilterPresenter providePresenter(RightFilterBuilder.Module instance) {
        // Reads module.presenter() each time. The component caches the first result, and that one
        // presenter is what PresenterInjector attaches to each controller it injects. Null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
