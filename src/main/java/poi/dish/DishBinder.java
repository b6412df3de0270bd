/*
 * Binds recommended-dish entries to a list row showing a square image and a name, and republishes
 * row clicks as (item, adapter position) pairs. onCreateViewHolder inflates the row, makes it
 * full-width in a staggered grid and rounds its corners. onBindViewHolder fills the image and
 * name, then pipes throttled clicks from the row view through DishClickMapper into clickSubject.
 * Callers observe clickSubject through getClickSubject.
 */
package poi.dish;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import lib.common.widgets.recycler.RecyclerViewUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;

import app.core.utils.view.ViewUtils;
import app.core.utils.view.ViewClickObservable;

public final class DishBinder
extends ItemBinder<PoiRestaurantRecommendDishItem, KotlinViewHolder> {
   /**
    * One subject is shared by every row this binder binds. A PublishSubject only delivers clicks
    * that happen after an observer subscribes, so earlier clicks are not replayed.
    */
   public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> clickSubject = PublishSubject.create();

   public final Subject<Pair<PoiRestaurantRecommendDishItem, Integer>> getClickSubject() {
      return this.clickSubject;
   }

   @Override
   public void onBindViewHolder(KotlinViewHolder holder, PoiRestaurantRecommendDishItem item) {
      // The Kotlin checks throw at once if holder or item is null, and again below if the
      // dishImage view is missing from the layout.
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      XYImageView imageView = (XYImageView)holder.getContainerView().findViewById(R.id.dishImage);
      Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.dishImage");
      String dishImage = item.getDishImage();
      // Converts 120 dp to pixels using the system display density and truncates to int. At
      // density 3.0 both sides come out as 360 px, so the image is requested as a square.
      int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, Resources.getSystem().getDisplayMetrics());
      int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, Resources.getSystem().getDisplayMetrics());
      // 24 is the default-argument mask, the remaining arguments take their defaults
      ImageLoader.loadImage(imageView, dishImage, width, height, 0.0f, null, 24, null);
      ViewUtils.setText((TextView)holder.getContainerView().findViewById(R.id.dishName), item.getDishName());
      // Each click is turned into the bound item plus the holder's position at click time, and
      // that pair is pushed into clickSubject.
      ViewClickObservable.throttleClicks(holder.itemView, 0L, 1, null).map(new DishClickMapper(item, holder)).subscribe(this.clickSubject);
   }

   @Override
   public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
      View view = inflater.inflate(R.layout.lanbevio_poi_restaurant_recommend_dish_sub_item, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026_sub_item, parent, false)");
      KotlinViewHolder holder = new KotlinViewHolder(view);
      View itemView = holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      // The params are nulled unless they are the staggered-grid type, so the cast below cannot
      // throw and the full-span step is skipped in other layouts.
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
      // Six dp in pixels, kept as a float. At density 2.75 the radius is 16.5 px.
      float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, Resources.getSystem().getDisplayMetrics());
      RecyclerViewUtils.applyCornerRadius(roundedView, radius);
      return holder;
   }
}
