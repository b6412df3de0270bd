/*
 * Same ordinal-to-case table as the basic-info one, but with RESTAURANT 1, HOTEL 2, SCENE 3; other
 * categories read 0.
 */
package poi.page;

import poi.model.PoiCategory;

public final class PoiTypeSwitchMap {
    public static final int[] $SwitchMap$poi$model$PoiCategory;

    static {
        int[] mapping = new int[PoiCategory.values().length];
        $SwitchMap$poi$model$PoiCategory = mapping;
        mapping[PoiCategory.RESTAURANT.ordinal()] = 1;
        $SwitchMap$poi$model$PoiCategory[PoiCategory.HOTEL.ordinal()] = 2;
        $SwitchMap$poi$model$PoiCategory[PoiCategory.SCENE.ordinal()] = 3;
    }
}
