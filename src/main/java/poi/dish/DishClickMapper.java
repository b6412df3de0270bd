/*
 * Maps a click signal to a pair of the dish item captured at bind time and the holder's adapter
 * position, feeding DishBinder's click stream.
 */
package poi.dish;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DishClickMapper
implements Function<Unit, Pair<PoiRestaurantRecommendDishItem, Integer>> {
   public final KotlinViewHolder holder;
   public final PoiRestaurantRecommendDishItem item;

   public DishClickMapper(PoiRestaurantRecommendDishItem poiRestaurantRecommendDishItem, KotlinViewHolder kotlinViewHolder) {
      this.item = poiRestaurantRecommendDishItem;
      this.holder = kotlinViewHolder;
   }

   @Override
   public final Pair<PoiRestaurantRecommendDishItem, Integer> apply(Unit unit) {
      Intrinsics.checkParameterIsNotNull(unit, "it");
      // The position is read when the click arrives, not at bind time, so it reflects later moves.
      // RecyclerView returns NO_POSITION (-1) if the holder is unbound or a layout is pending.
      return TuplesKt.to(this.item, ((RecyclerView.ViewHolder)this.holder).getAdapterPosition());
   }
}
