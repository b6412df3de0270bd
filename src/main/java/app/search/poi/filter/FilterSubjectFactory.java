package app.search.poi.filter;

import search.poi.model.PoiFilterType;
import m.c.Factory;
import m.c.Preconditions;
import o.a.q0.c_2;

/**
 * Supplies the filter-type subject from createFilterTypeSubject(). Each get() calls the module
 * again, so whether showFilterViewSubject and distanceSubject share one subject depends on the
 * wrapping provider.
 */
public final class FilterSubjectFactory implements Factory<c_2<PoiFilterType>> {
    private final PoiStickerBuilder.PoiStickerModule module;

    public FilterSubjectFactory(PoiStickerBuilder.PoiStickerModule module) {
        this.module = module;
    }

    @Override
    public c_2<PoiFilterType> get() {
        return provideFilterSubject(this.module);
    }

    public static FilterSubjectFactory create(PoiStickerBuilder.PoiStickerModule module) {
        return new FilterSubjectFactory(module);
    }

    public static c_2<PoiFilterType> provideFilterSubject(PoiStickerBuilder.PoiStickerModule instance) {
        return (c_2) Preconditions.a(instance.createFilterTypeSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
