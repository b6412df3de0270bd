/*
 * Fills four lookup tables once, when the class is first loaded. Each array is sized from its
 * enum's values(), so every ordinal has a slot, and constants never assigned keep Java's default
 * 0. The row-event table is numbered by position in a local array rather than one assignment per
 * line.
 */
package poi.page2;

import app.modules.theme.lifecycle.ActivityLifecycle;
import lanbevio.toolbar.ToolbarClickAction;
import poi.model.PoiCategory;
import poi.model.RoomEventType;

/**
 * The switch tables of PoiPageFragment's when-branches: each maps an enum's ordinal to its
 * branch (1, 2 ...), 0 for no branch.
 */
final class WhenMappings {
    /** Screen life: resumed 1, paused 2. */
    static final int[] $EnumSwitchMapping$0 = new int[ActivityLifecycle.LifecycleEvent.values().length];
    /** Toolbar: back 1, share 2. */
    static final int[] $EnumSwitchMapping$1 = new int[ToolbarClickAction.values().length];
    /** The category's own rows: dishes 1, child scenes 2, hotel facilities and rooms 3. */
    static final int[] $EnumSwitchMapping$2 = new int[PoiCategory.values().length];
    /** The row events, in the order the fragment handles them. */
    static final int[] $EnumSwitchMapping$3 = new int[RoomEventType.values().length];

    static {
        $EnumSwitchMapping$0[ActivityLifecycle.LifecycleEvent.ON_RESUME.ordinal()] = 1;
        $EnumSwitchMapping$0[ActivityLifecycle.LifecycleEvent.ON_PAUSE.ordinal()] = 2;
        $EnumSwitchMapping$1[ToolbarClickAction.TOOLBAR_CLICK_LEFT_ONE.ordinal()] = 1;
        $EnumSwitchMapping$1[ToolbarClickAction.TOOLBAR_CLICK_RIGHT_ONE.ordinal()] = 2;
        $EnumSwitchMapping$2[PoiCategory.RESTAURANT.ordinal()] = 1;
        $EnumSwitchMapping$2[PoiCategory.SCENE.ordinal()] = 2;
        $EnumSwitchMapping$2[PoiCategory.HOTEL.ordinal()] = 3;
        // Position sets the number: BASIC_INFO is 1, TEL is 2 and SURROUND_SITE, the twelfth, is
        // 12. Inserting an entry mid-list renumbers every later one, and a constant listed twice
        // keeps its later number.
        RoomEventType[] order = {RoomEventType.BASIC_INFO, RoomEventType.TEL, RoomEventType.CHAT, RoomEventType.MAP,
                RoomEventType.RESERVE, RoomEventType.RESERVE_LIST, RoomEventType.QUESTION, RoomEventType.LOAD_MORE_NOTE,
                RoomEventType.FILTER_NOTE, RoomEventType.SURROUND_SITE_TITLE, RoomEventType.FILTER_SURROUND_SITE,
                RoomEventType.SURROUND_SITE};
        for (int i = 0; i < order.length; i++) {
            // Adding one keeps 0 free for the constants absent from the list.
            $EnumSwitchMapping$3[order[i].ordinal()] = i + 1;
        }
    }

    private WhenMappings() {
    }
}
