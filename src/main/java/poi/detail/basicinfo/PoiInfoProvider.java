/*
 * Supplies the POI detail for injection by reading it from the page scope on each get call. A null
 * detail throws a NullPointerException instead of being injected.
 */
package poi.detail.basicinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import poi.model.PoiDetail;

public final class PoiInfoProvider implements Factory<PoiDetail> {
    public final PoiBasicInfoBuilder.PoiBasicInfoScope module;

    public PoiInfoProvider(PoiBasicInfoBuilder.PoiBasicInfoScope module) {
        this.module = module;
    }

    @Override
    public PoiDetail get() {
        return providePoiInfo(this.module);
    }

    public static PoiDetail providePoiInfo(PoiBasicInfoBuilder.PoiBasicInfoScope instance) {
        return (PoiDetail) Preconditions.checkNotNull(instance.getPoiDetail(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * PageComponent wraps this factory in DoubleCheck, so the detail is read once and then shared.
     */
    public static PoiInfoProvider create(PoiBasicInfoBuilder.PoiBasicInfoScope module) {
        return new PoiInfoProvider(module);
    }
}
