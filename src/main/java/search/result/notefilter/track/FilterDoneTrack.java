/*
 * Fills in an ad-target event builder for a completed filter update: the target is the
 * search-result notes target, the action is filter done, and the end type is the one fixed at
 * construction, so each distinct end type needs its own instance.
 */
package search.result.notefilter.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdEndType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class FilterDoneTrack extends Lambda implements Function1 {
    public final AdEndType endType;

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.search_result_notes_target);
        adTargetBuilder.setAction(ActionType.search_by_update_filter_done);
        adTargetBuilder.setEndType(this.endType);
    }

    public FilterDoneTrack(AdEndType endType) {
        super(1);
        this.endType = endType;
    }
}
