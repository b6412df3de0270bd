/*
 * Ad-track block for trackRecommendDish that writes one dish's id and name from the captured item.
 */
package poi.page;

import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.AdTrackBuilder;

public final class TrackDish extends Lambda<Unit> implements Function1<AdTrackBuilder, Unit> {
    public final PoiRestaurantRecommendDishItem $item;

    public TrackDish(PoiRestaurantRecommendDishItem poiRestaurantRecommendDishItem) {
        super(1);
        this.$item = poiRestaurantRecommendDishItem;
    }

    @Override
    public Unit invoke(AdTrackBuilder adTrackBuilder) {
        // The typed invoke forwards to applyDishParams and returns Unit.
        applyDishParams(adTrackBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Throws on a null receiver; the item is never null when built by trackRecommendDish, which
     * checks it first.
     */
    public final void applyDishParams(AdTrackBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setId(this.$item.getDishId());
        receiver.setName(this.$item.getDishName());
    }
}
