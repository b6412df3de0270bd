/*
 * Maps enum constants to the small case numbers that SkuPageController's switches branch on. Each
 * array is indexed by a constant's ordinal and sized to the enum's value count, so every constant
 * has a slot. Constants left unset keep 0 and fall to the switch's default branch. For example,
 * ON_PAUSE's slot holds 2 and ON_RESUME's holds 1.
 */
package sku.page;

import app.modules.theme.lifecycle.ActivityLifecycle;
import lanbevio.sku.page.SkuActionType;
import lanbevio.toolbar.ToolbarClickAction;

/** The case numbers of SkuPageController's switches: base info actions, toolbar clicks, page lifecycle. */
public final class WhenMappings {
    /**
     * The arrays are filled once, in the static block, before any switch reads them.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SkuActionType.values().length];
    public static final int[] $EnumSwitchMapping$1 = new int[ToolbarClickAction.values().length];
    public static final int[] $EnumSwitchMapping$2 = new int[ActivityLifecycle.LifecycleEvent.values().length];

    static {
        $EnumSwitchMapping$0[SkuActionType.SKU_CLICK_BRAND_PARAM.ordinal()] = 1;
        $EnumSwitchMapping$0[SkuActionType.SKU_CLICK_MORE_PARAM.ordinal()] = 2;
        $EnumSwitchMapping$0[SkuActionType.SKU_CLICK_BASE_INFO_BUYABLE.ordinal()] = 3;
        $EnumSwitchMapping$1[ToolbarClickAction.TOOLBAR_CLICK_LEFT_ONE.ordinal()] = 1;
        $EnumSwitchMapping$1[ToolbarClickAction.TOOLBAR_CLICK_RIGHT_ONE.ordinal()] = 2;
        $EnumSwitchMapping$2[ActivityLifecycle.LifecycleEvent.ON_RESUME.ordinal()] = 1;
        $EnumSwitchMapping$2[ActivityLifecycle.LifecycleEvent.ON_PAUSE.ordinal()] = 2;
    }

    private WhenMappings() {
    }
}
