/*
 * Gives each GoodsIconType a small case number for a switch over icon kinds. The table is filled
 * once, when the class loads.
 */
package lib.core.search.page.result.goods.binder;

import ad.goods.card.GoodsIconType;

/**
 * The switch table ResultAdsGoodsItemBinder's icon lookup uses: case 1 seed (want-buy) icon, 2 goods
 * status, 3 store arrow, 4 member icon, 5 video icon, indexed by GoodsIconType ordinal.
 */
public final class AdResourceWhenMappings {
    /**
     * There is one slot per GoodsIconType constant, so any ordinal is a valid index. Constants not
     * set below stay 0, which matches none of the cases 1 to 5.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[GoodsIconType.values().length];

    static {
        $EnumSwitchMapping$0[GoodsIconType.SEED_ICON.ordinal()] = 1;
        $EnumSwitchMapping$0[GoodsIconType.GOODS_STATUS.ordinal()] = 2;
        $EnumSwitchMapping$0[GoodsIconType.VENDOR_ARROW.ordinal()] = 3;
        $EnumSwitchMapping$0[GoodsIconType.MEMBER_ICON.ordinal()] = 4;
        $EnumSwitchMapping$0[GoodsIconType.VIDEO_ICON.ordinal()] = 5;
    }

    private AdResourceWhenMappings() {
    }
}
