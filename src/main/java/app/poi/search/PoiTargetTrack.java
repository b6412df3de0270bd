/*
 * Stateless setup for a filter click on the POI results. It sets target type
 * search_result_pois_target and action search_by_update_filter, whichever filter was used.
 * PagePresenter.trackFilterClick attaches the shared INSTANCE, while the filter itself goes into
 * the click source.
 */
package app.poi.search;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoiTargetTrack extends Lambda implements Function1 {
    public static final PoiTargetTrack INSTANCE = new PoiTargetTrack();

    public PoiTargetTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.search_result_pois_target);
        adTargetBuilder.setAction(ActionType.search_by_update_filter);
    }
}
