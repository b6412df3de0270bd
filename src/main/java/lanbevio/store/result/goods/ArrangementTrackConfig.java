/*
 * Supplies the search-target setting that marks a tracked goods event as coming from the
 * double-column result arrangement. The tracking builder calls it as a one-argument function on a
 * SearchTarget builder.
 */
package lanbevio.store.result.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ArrangementType;
import app.track.event.model.SearchTarget;

public final class ArrangementTrackConfig extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every tracked card.
     */
    public static final ArrangementTrackConfig INSTANCE = new ArrangementTrackConfig();

    public ArrangementTrackConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        configure((SearchTarget.Builder) o);
        return Unit.INSTANCE;
    }

    public final void configure(SearchTarget.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setArrangementType(ArrangementType.SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL);
    }
}
