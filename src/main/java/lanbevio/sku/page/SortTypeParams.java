/*
 * Maps a sort option string to a resort action on the notes-list target. The string is compared
 * against values from SortOptions: popularity-descending and time-descending get their own
 * actions, while the empty value, the general value and any unmatched value fall back to
 * search_resort_by_ai. SkuTrackHelper.trackSortType uses it.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class SortTypeParams extends Lambda implements Function1 {
    public final String sortType;

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.search_result_notes_target);
        // This sets the AI resort action first; the comparisons below then choose the action
        // passed to the final setAction.
        builder.setAction(ActionType.search_resort_by_ai);
        ActionType action;
        String type = sortType;
        // Intrinsics.areEqual accepts null on either side, so these comparisons do not throw. A
        // value equal to none of the options ends in the final else.
        if (Intrinsics.areEqual((Object) type, (Object) SortOptions.INSTANCE.getEmpty())) {
            action = ActionType.search_resort_by_ai;
        } else if (Intrinsics.areEqual((Object) type, (Object) SortOptions.INSTANCE.getGeneral())) {
            action = ActionType.search_resort_by_ai;
        } else if (Intrinsics.areEqual((Object) type, (Object) SortOptions.INSTANCE.getPopularityDescending())) {
            action = ActionType.search_resort_by_popularity;
        } else if (Intrinsics.areEqual((Object) type, (Object) SortOptions.INSTANCE.getTimeDescending())) {
            action = ActionType.search_resort_by_create_time;
        } else {
            action = ActionType.search_resort_by_ai;
        }

        builder.setAction(action);
    }

    public SortTypeParams(String sortType) {
        super(1);
        this.sortType = sortType;
    }
}
