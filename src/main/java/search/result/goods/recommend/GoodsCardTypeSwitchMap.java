/*
 * Lookup table from each GoodsIconType ordinal to a case number from 1 to 5, so that a switch over
 * the enum can branch on ints. The array has the enum's length, and any constant not listed here
 * keeps the value 0.
 */
package search.result.goods.recommend;

import ad.goods.card.GoodsIconType;

public final class GoodsCardTypeSwitchMap {
    public static final int[] $SwitchMap$app$modules$mall$goods$model$GoodsIconType = new int[GoodsIconType.values().length];

    static {
        $SwitchMap$app$modules$mall$goods$model$GoodsIconType[GoodsIconType.SEED_ICON.ordinal()] = 1;
        $SwitchMap$app$modules$mall$goods$model$GoodsIconType[GoodsIconType.GOODS_STATUS.ordinal()] = 2;
        $SwitchMap$app$modules$mall$goods$model$GoodsIconType[GoodsIconType.VENDOR_ARROW.ordinal()] = 3;
        $SwitchMap$app$modules$mall$goods$model$GoodsIconType[GoodsIconType.MEMBER_ICON.ordinal()] = 4;
        $SwitchMap$app$modules$mall$goods$model$GoodsIconType[GoodsIconType.VIDEO_ICON.ordinal()] = 5;
    }
}
