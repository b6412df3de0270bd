/*
 * Binds hotel room entries to a row showing an image, a bed/guest tag, a name and a price, and
 * republishes row clicks as (room, adapter position) pairs. onCreateViewHolder inflates the row
 * and makes it full-width in a staggered grid. It rounds the image cover view rather than the
 * whole row. onBindViewHolder fills each view, then routes throttled row clicks through
 * HotelRoomClickMapper into clickSubject, which callers reach via getClickSubject.
 */
package poi.hotelroom;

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

import java.util.Arrays;

import lib.common.widgets.recycler.RecyclerViewUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import poi.model.Room;

import skin.utils.SkinResourcesUtils;

import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;

import app.core.utils.view.ViewClickObservable;

public final class HotelRoomBinder
extends ItemBinder<Room, KotlinViewHolder> {
   /**
    * A single subject collects clicks from every bound row. Observers that subscribe late miss
    * clicks emitted before they subscribed.
    */
   public final Subject<Pair<Room, Integer>> clickSubject = PublishSubject.create();

   public final Subject<Pair<Room, Integer>> getClickSubject() {
      return this.clickSubject;
   }

   @Override
   public void onBindViewHolder(KotlinViewHolder holder, Room item) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // Both arguments are null-checked. Each findViewById result below is also checked, so a
      // layout missing one of these ids throws during binding.
      Intrinsics.checkParameterIsNotNull(item, "item");
      XYImageView imageView = (XYImageView)holder.getContainerView().findViewById(R.id.roomImage);
      Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.roomImage");
      String image = item.getImage();
      // The image target is 130 by 88 dp, converted with the system density and truncated. At
      // density 3.0 that is 390 by 264 px.
      int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130.0f, Resources.getSystem().getDisplayMetrics());
      int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88.0f, Resources.getSystem().getDisplayMetrics());
      // 24 is the default-argument mask, the remaining arguments take their defaults
      ImageLoader.loadImage(imageView, image, width, height, 0.0f, null, 24, null);
      // The template is read from skin resources, so its wording can change with the active skin.
      String format = SkinResourcesUtils.getString(R.string.lanbevio_poi_hotel_room_tag);
      // Placeholders in the template are filled in order: the bed count first, then the people
      // count.
      String tag = String.format(format, Arrays.copyOf(new Object[]{item.getNumberOfBed(), item.getNumberOfPeople()}, 2));
      Intrinsics.checkExpressionValueIsNotNull(tag, "java.lang.String.format(format, *args)");
      TextView tagView = (TextView)holder.getContainerView().findViewById(R.id.roomTag);
      Intrinsics.checkExpressionValueIsNotNull(tagView, "holder.roomTag");
      tagView.setText(tag);
      TextView nameView = (TextView)holder.getContainerView().findViewById(R.id.roomName);
      Intrinsics.checkExpressionValueIsNotNull(nameView, "holder.roomName");
      nameView.setText(item.getName());
      TextView priceView = (TextView)holder.getContainerView().findViewById(R.id.priceTv);
      Intrinsics.checkExpressionValueIsNotNull(priceView, "holder.priceTv");
      // The model's price value is shown as given. No formatting is applied at this point.
      priceView.setText(item.getPrice());
      // Clicks on the whole row, not just the image, are captured and paired with the room and the
      // position at click time.
      ViewClickObservable.throttleClicks(holder.itemView, 0L, 1, null).map(new HotelRoomClickMapper(item, holder)).subscribe(this.clickSubject);
   }

   @Override
   public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
      View view = inflater.inflate(R.layout.lanbevio_poi_hotel_reserve_room_sub_item, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026_sub_item, parent, false)");
      KotlinViewHolder holder = new KotlinViewHolder(view);
      View itemView = holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      // Nulling any non-staggered params keeps the cast below from throwing and turns the
      // full-span step into a no-op.
      if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
         layoutParams = null;
      }
      // span the whole row when shown in a staggered grid
      StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
      if (params != null) {
         params.setFullSpan(true);
      }
      // Here only the image cover gets rounded corners. The dish and scene binders instead round
      // the whole itemView.
      View cover = holder.getContainerView().findViewById(R.id.roomImageCover);
      // At density 2.0 the 6 dp radius becomes 12 px.
      float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, Resources.getSystem().getDisplayMetrics());
      RecyclerViewUtils.applyCornerRadius(cover, radius);
      return holder;
   }
}
