/*
 * Fills an ad-target section for a search word. It sets action search and target type
 * search_word_target, and picks a display style from how the word was entered.
 * SearchTracker.trackSearchWord creates one per event from its wordFrom argument, which it has
 * already checked for null.
 */
package search.brandzone.track;

import lanbevio.search.model.SearchActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;
import app.track.event.model.AdTargetBuilder;

public final class WordFromDisplayStyle extends Lambda implements Function1 {
    public final /* synthetic */ SearchActionType wordFrom;

    public WordFromDisplayStyle(SearchActionType searchEntryType) {
        super(1);
        this.wordFrom = searchEntryType;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((AdTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder adTargetBuilder) {
        DisplayStyle displayStyle;
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setAction(ActionType.search);
        adTargetBuilder.setTargetType(TargetType.search_word_target);
        SearchActionType searchEntryType = this.wordFrom;
        // Switching on a null entry type throws NullPointerException, so wordFrom must be set
        // before invoke runs.
        switch (searchEntryType) {
            case CONFIRM:
                displayStyle = DisplayStyle.search_word_display_style_confirm;
                break;
            case HISTORY:
                displayStyle = DisplayStyle.search_word_display_style_history;
                break;
            case TRENDING:
                displayStyle = DisplayStyle.search_word_display_style_trending;
                break;
            // PRODUCT_CATEGORY has its own style here, while SearchTracker.toSearchWordFrom maps
            // the same type to UNRECOGNIZED.
            case PRODUCT_CATEGORY:
                displayStyle = DisplayStyle.search_word_display_style_category;
                break;
            case AUTO_COMPLETE:
                displayStyle = DisplayStyle.search_word_display_style_auto_complete;
                break;
            case POPULARITY_LIST:
                // POPULARITY_LIST is the one case whose style comes from outside the
                // search_word_display_style group.
                displayStyle = DisplayStyle.popularity_list;
                break;
            case SEARCH_WORD_DEFAULT:
                displayStyle = DisplayStyle.search_word_display_style_default;
                break;
            // Any entry type without a style of its own, such as RECOMMEND_WORD or EXPLORE_FEED,
            // falls back to the confirm style. That is the same value CONFIRM gets, so the sent
            // event cannot tell the two apart.
            default:
                displayStyle = DisplayStyle.search_word_display_style_confirm;
                break;
        }
        adTargetBuilder.setDisplayStyle(displayStyle);
    }
}
