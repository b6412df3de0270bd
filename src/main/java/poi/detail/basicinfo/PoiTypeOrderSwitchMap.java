/*
 * Maps each PoiCategory ordinal to a switch case number: HOTEL is 1, RESTAURANT 2, SCENE 3, and
 * any other category stays 0.
 */
package poi.detail.basicinfo;

import poi.model.PoiCategory;

public final class PoiTypeOrderSwitchMap {
    public static final int[] $SwitchMap$poi$model$PoiCategory;

    static {
        // Sizing the array by values().length keeps every ordinal in range.
        int[] mapping = new int[PoiCategory.values().length];
        $SwitchMap$poi$model$PoiCategory = mapping;
        mapping[PoiCategory.HOTEL.ordinal()] = 1;
        $SwitchMap$poi$model$PoiCategory[PoiCategory.RESTAURANT.ordinal()] = 2;
        $SwitchMap$poi$model$PoiCategory[PoiCategory.SCENE.ordinal()] = 3;
    }
}
