/*
 * Configures the event for moving from the POI results to another result tab. The action is always
 * goto_page, and the target type follows the destination tab held in the tab field.
 */
package app.poi.search;

import search.result.page.ResultType;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageTypeTrack extends Lambda implements Function1 {
    public final ResultType tab;

    public PageTypeTrack(ResultType searchResultTab) {
        super(1);
        this.tab = searchResultTab;
    }

    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        // Branches 1, 2 and 3 pick the notes, goods and users targets. Any other tab falls back to
        // TargetType.DEFAULT_3 instead of throwing, so the event is still sent.
        int i = WhenMappings.$EnumMap$4[this.tab.ordinal()];
        TargetType targetType;
        if (i == 1) {
            targetType = TargetType.search_result_notes_target;
        } else if (i == 2) {
            targetType = TargetType.search_result_goods_target;
        } else if (i == 3) {
            targetType = TargetType.search_result_users_target;
        } else {
            targetType = TargetType.DEFAULT_3;
        }
        adTargetBuilder.setTargetType(targetType);
        adTargetBuilder.setAction(ActionType.goto_page);
    }
}
