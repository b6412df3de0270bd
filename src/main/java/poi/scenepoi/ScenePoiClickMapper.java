/*
 * Maps a click signal to the child scene item captured at bind time paired with the holder's
 * adapter position, for ScenePoiBinder's click stream.
 */
package poi.scenepoi;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import poi.model.ChildSenseItem;

public final class ScenePoiClickMapper
implements Function<Unit, Pair<ChildSenseItem, Integer>> {
   public final ChildSenseItem childSenseItem;
   public final KotlinViewHolder holder;

   public ScenePoiClickMapper(ChildSenseItem childSceneItem, KotlinViewHolder kotlinViewHolder) {
      this.childSenseItem = childSceneItem;
      this.holder = kotlinViewHolder;
   }

   @Override
   public final Pair<ChildSenseItem, Integer> apply(Unit unit) {
      Intrinsics.checkParameterIsNotNull(unit, "it");
      // The adapter position is taken at click time. If the holder is no longer bound, or a layout
      // is pending, it is NO_POSITION (-1).
      return TuplesKt.to(this.childSenseItem, ((RecyclerView.ViewHolder)this.holder).getAdapterPosition());
   }
}
