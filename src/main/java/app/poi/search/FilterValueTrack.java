/*
 * Holds one POI filter type and, when invoked on a ClickSourceBuilder, records that filter's
 * string value as the click-source filter value. PagePresenter.trackFilterClick attaches it
 * through withClickSource.
 */
package app.poi.search;

import search.poi.model.PoiFilterType;

import app.track.event.model.ClickSourceBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterValueTrack extends Lambda<Unit> implements Function1<ClickSourceBuilder, Unit> {
    public final PoiFilterType filterType;

    public FilterValueTrack(PoiFilterType poiFilterType) {
        super(1);
        this.filterType = poiFilterType;
    }

    public final void applyFilterValue(ClickSourceBuilder clickSourceBuilder) {
        Intrinsics.checkParameterIsNotNull(clickSourceBuilder, "$receiver");
        // Throws if the builder is null. The value written is PoiFilterType.getStrValue, not the
        // enum constant's name.
        clickSourceBuilder.setFilterValue(this.filterType.getStrValue());
    }

    @Override
    public Unit invoke(ClickSourceBuilder clickSourceBuilder) {
        applyFilterValue(clickSourceBuilder);
        return Unit.INSTANCE;
    }
}
