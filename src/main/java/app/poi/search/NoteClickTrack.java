/*
 * Writes a POI's id and category tag into a PoiTargetBuilder. PagePresenter.trackNoteClick creates
 * one for each click or impression, with that item's id and category, and attaches it through
 * withPoiTarget.
 */
package app.poi.search;

import poi.model.PoiCategory;
import search.brandzone.track.SearchTracker;

import app.track.event.model.PoiTargetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteClickTrack extends Lambda<Unit> implements Function1<PoiTargetBuilder, Unit> {
    public final PoiCategory category;
    public final String id;

    public NoteClickTrack(String str, PoiCategory poiCategory) {
        super(1);
        this.id = str;
        this.category = poiCategory;
    }

    public final void applyCategory(PoiTargetBuilder poiTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(poiTargetBuilder, "$receiver");
        poiTargetBuilder.setId(this.id);
        // The category is not written as is; SearchTracker.toPoiTag converts it, and the converted
        // tag is what the builder receives.
        poiTargetBuilder.setCategoryTag(SearchTracker.INSTANCE.toPoiTag(this.category));
    }

    @Override
    public Unit invoke(PoiTargetBuilder poiTargetBuilder) {
        applyCategory(poiTargetBuilder);
        return Unit.INSTANCE;
    }
}
