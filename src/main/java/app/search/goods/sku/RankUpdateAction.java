/*
 * A stateless target filler that marks an event as a search re-run after the rank was updated.
 * trackRankUpdate passes its shared INSTANCE, and only the action field is written.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class RankUpdateAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public static final RankUpdateAction INSTANCE = new RankUpdateAction();

    public RankUpdateAction() {
        super(1);
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.search_by_update_rank);
        return Unit.INSTANCE;
    }
}
