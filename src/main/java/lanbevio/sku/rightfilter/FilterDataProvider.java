/*
 * Supplies the ResultSkuFilterDataWrapper held by a RightFilterBuilder.Module. The component
 * caches it and passes it to the controller through setSkuFilterData.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterDataWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDataProvider implements Factory<ResultSkuFilterDataWrapper> {
    public final RightFilterBuilder.Module module;

    public FilterDataProvider(RightFilterBuilder.Module module) {
        this.module = module;
    }

    @Override
    public ResultSkuFilterDataWrapper get() {
        return provideFilterData(module);
    }

    public static FilterDataProvider create(RightFilterBuilder.Module module) {
        return new FilterDataProvider(module);
    }

    public static ResultSkuFilterDataWrapper provideFilterData(RightFilterBuilder.Module instance) {
        // Reads module.getFilterDataWrapper() each time. Because the component wraps this factory
        // in DoubleCheck, the controller receives only the first non-null wrapper. Null throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getFilterDataWrapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
