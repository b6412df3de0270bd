/*
 * Supplies the filter-type subject from the module and throws NullPointerException with a message
 * if the module returns null. get() asks the module anew on every call. Sharing one subject
 * therefore depends on the caller caching it, as DaggerFilterComponent does through DoubleCheck.
 */
package app.search.poi.filter;

import search.poi.model.PoiFilterType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class FilterSubjectFactory implements Factory<PublishSubject<PoiFilterType>> {
    private final PoiStickerBuilder.PoiStickerModule module;

    public FilterSubjectFactory(PoiStickerBuilder.PoiStickerModule module) {
        this.module = module;
    }

    @Override
    public PublishSubject<PoiFilterType> get() {
        return provideFilterSubject(this.module);
    }

    public static FilterSubjectFactory create(PoiStickerBuilder.PoiStickerModule module) {
        return new FilterSubjectFactory(module);
    }

    /**
     * Static, so the component and other callers can get the subject without building a factory.
     */
    public static PublishSubject<PoiFilterType> provideFilterSubject(PoiStickerBuilder.PoiStickerModule instance) {
        return (PublishSubject) Preconditions.checkNotNull(instance.createFilterTypeSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
