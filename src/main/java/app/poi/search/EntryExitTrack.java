/*
 * Fills an ad-target tracking builder for a click that enters or leaves the search entry. The
 * target type is fixed to the search entry target and the action to click. The end type is chosen
 * from the SearchInputAction stored at construction. PagePresenter.trackEntryEvent creates one per
 * call and hands it to TrackEventBuilder.withEvent.
 */
package app.poi.search;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.model.SearchInputAction;

import app.track.event.model.ActionType;
import app.track.event.model.AdEndType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class EntryExitTrack extends Lambda implements Function1 {
    public final SearchInputAction action;

    public EntryExitTrack(SearchInputAction searchInputAction) {
        super(1);
        this.action = searchInputAction;
    }

    @Override
    public Object invoke(Object o) {
        // Generic Function1 entry point: the cast means any argument that is not an
        // AdTargetBuilder throws ClassCastException before any field is set.
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.search_entry_target);
        adTargetBuilder.setAction(ActionType.click);
        // The switch map turns the action's ordinal into branch 1, 2 or 3. Any SearchInputAction
        // value left out of the map reaches the else branch, so this call throws
        // NoWhenBranchMatchedException after the target type and action are already set.
        int i = WhenMappings.$EnumMap$5[this.action.ordinal()];
        AdEndType endType;
        if (i == 1) {
            endType = AdEndType.goto_search_entry_by_click_input;
        } else if (i == 2) {
            endType = AdEndType.goto_search_entry_by_clear_input;
        } else if (i == 3) {
            endType = AdEndType.target_exit_by_click_back;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        adTargetBuilder.setEndType(endType);
    }
}
