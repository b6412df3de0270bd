/*
 * Ad-target callback that always sets the mall banner target type and passes through the action
 * type given at construction. trackLogEvent builds a new one per call, e.g. with
 * ActionType.impression when billboard data is exposed.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogTypeTrackBuilder extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit>{
    public LogTypeTrackBuilder(ActionType actionType) {
        super(1);
        this.actionType = actionType;
    }

    public final Unit invoke(final AdTargetBuilder receiver) {
        receiver.setTargetType(TargetType.mall_banner);
        receiver.setActionType(actionType);
        return Unit.INSTANCE;
    }
    private final ActionType actionType;
}
