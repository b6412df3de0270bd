/*
 * Binds child scene points of interest to a row with a square banner image and a name, and
 * republishes row clicks as (item, adapter position) pairs. onCreateViewHolder inflates the row,
 * gives it full span in a staggered grid and rounds its corners. onBindViewHolder loads the
 * banner, sets the name, and pipes throttled row clicks through ScenePoiClickMapper into
 * clickSubject, exposed by getClickSubject.
 */
package poi.scenepoi;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import lib.common.widgets.recycler.RecyclerViewUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import poi.model.ChildSenseItem;

import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;

import app.core.utils.view.ViewUtils;
import app.core.utils.view.ViewClickObservable;

public final class ScenePoiBinder
extends ItemBinder<ChildSenseItem, KotlinViewHolder> {
   /**
    * Every bound row pushes into this one subject. Observers see only clicks that occur after they
    * subscribe.
    */
   public final Subject<Pair<ChildSenseItem, Integer>> clickSubject = PublishSubject.create();

   public final Subject<Pair<ChildSenseItem, Integer>> getClickSubject() {
      return this.clickSubject;
   }

   @Override
   public void onBindViewHolder(KotlinViewHolder holder, ChildSenseItem childSenseItem) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Throws immediately on a null holder or item, and on a missing poiImage view.
      Intrinsics.checkParameterIsNotNull(childSenseItem, "item");
      XYImageView imageView = (XYImageView)holder.getContainerView().findViewById(R.id.poiImage);
      Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.poiImage");
      String banner = childSenseItem.getBanner();
      // The banner target is 120 dp square in pixels. At density 2.0 this is 240 by 240 px after
      // truncation.
      int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, Resources.getSystem().getDisplayMetrics());
      int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, Resources.getSystem().getDisplayMetrics());
      // 24 is the default-argument mask, the remaining arguments take their defaults
      ImageLoader.loadImage(imageView, banner, width, height, 0.0f, null, 24, null);
      ViewUtils.setText((TextView)holder.getContainerView().findViewById(R.id.poiName), childSenseItem.getPoiName());
      // Each click emits the captured item with the holder's position at that moment into
      // clickSubject.
      ViewClickObservable.throttleClicks(holder.itemView, 0L, 1, null).map(new ScenePoiClickMapper(childSenseItem, holder)).subscribe(this.clickSubject);
   }

   @Override
   public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
      View view = inflater.inflate(R.layout.lanbevio_poi_scene_child_poi_sub_item, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026_sub_item, parent, false)");
      KotlinViewHolder holder = new KotlinViewHolder(view);
      View itemView = holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      // Any layout params other than the staggered-grid kind are replaced by null, so the cast
      // does not throw and full span is set only inside a staggered grid.
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
         layoutParams = null;
      }
      // span the whole row when shown in a staggered grid
      StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
      if (params != null) {
         params.setFullSpan(true);
      }
      View roundedView = holder.itemView;
      // The 6 dp radius stays fractional. At density 2.75 it is 16.5 px.
      float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, Resources.getSystem().getDisplayMetrics());
      RecyclerViewUtils.applyCornerRadius(roundedView, radius);
      return holder;
   }
}
