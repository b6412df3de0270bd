/*
 * Fills in an ad-target event builder for a filter reset, setting the search-result notes target
 * and the filter reset action but no end type.
 */
package search.result.notefilter.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class FilterResetTrack extends Lambda implements Function1 {

    /**
     * Holds no state, so one shared instance serves every reset event.
     */
    public final static FilterResetTrack INSTANCE = new FilterResetTrack();

    public FilterResetTrack() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.search_result_notes_target);
        adTargetBuilder.setAction(ActionType.search_by_update_filter_reset);
    }

}
