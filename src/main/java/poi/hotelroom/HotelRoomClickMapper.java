/*
 * Converts a click signal into the room captured at bind time paired with the holder's current
 * adapter position, for HotelRoomBinder's clicks.
 */
package poi.hotelroom;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import poi.model.Room;

public final class HotelRoomClickMapper
implements Function<Unit, Pair<Room, Integer>> {
   public final KotlinViewHolder holder;
   public final Room item;

   public HotelRoomClickMapper(Room room, KotlinViewHolder kotlinViewHolder) {
      this.item = room;
      this.holder = kotlinViewHolder;
   }

   @Override
   public final Pair<Room, Integer> apply(Unit unit) {
      Intrinsics.checkParameterIsNotNull(unit, "it");
      // Position is sampled at click time. It is NO_POSITION (-1) when the holder is detached from
      // the adapter or a layout is pending.
      return TuplesKt.to(this.item, ((RecyclerView.ViewHolder)this.holder).getAdapterPosition());
   }
}
