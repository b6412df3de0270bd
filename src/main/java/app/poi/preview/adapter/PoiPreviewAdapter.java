/*
 * Renders each PoiPreviewData item as a full-width image cell whose height follows the item's
 * aspect ratio, and turns taps on the cell into events on one shared stream. onCreateViewHolder
 * inflates the cell and, inside a staggered grid, stretches it across every column.
 * onBindViewHolder sizes the image, shows a loading animation, starts the image load, and hides
 * the animation when the load ends either way. Every bound cell pushes its clicks into the same
 * clickSubject.
 */
package app.poi.preview.adapter;

import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.controller.BaseControllerListener;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewData;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.widgets.image.ImageLoader;
import widgets.toast.ToastUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PoiPreviewAdapter extends ItemBinder<PoiPreviewData, KotlinViewHolder> {
   /**
    * One stream shared by all cells; each emission is a bare Unit, so subscribers learn that some
    * cell was tapped but not which item it was.
    */
   public final Subject<Unit> clickSubject;

   public PoiPreviewAdapter() {
      PublishSubject<Unit> subject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
      this.clickSubject = subject;
   }

   public final Subject<Unit> getClickSubject() {
      return this.clickSubject;
   }

   @Override
   public void onBindViewHolder(KotlinViewHolder holder, PoiPreviewData item) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Intrinsics.checkParameterIsNotNull(item, "item");
      // Scales the item's aspect ratio to the screen width in float arithmetic, then truncates to
      // int; e.g. screen width 1080 and an 800x600 item give 1080 * 600 / 800 = 810.
      int adapterHeight = (int)((float)ScreenUtils.getScreenWidth() * item.getHeight() / item.getWidth());
      XYImageView imageView = (XYImageView)holder.getContainerView().findViewById(R.id.image);
      Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.image");
      // The height is set before loading starts, so the cell already has its final size while the
      // image is still loading.
      imageView.getLayoutParams().height = adapterHeight;
      // Recycled holders may still have the loading view hidden from an earlier load, so it is
      // shown again on every bind.
      ViewUtils.show((LottieAnimationView)holder.getContainerView().findViewById(R.id.loadingView));
      XYImageView image = (XYImageView)holder.getContainerView().findViewById(R.id.image);
      Intrinsics.checkExpressionValueIsNotNull(image, "holder.image");
      // Requests the image at exactly the cell's size; the listener hides the loading view on both
      // outcomes, and failure also shows a toast.
      ImageLoader.loadImage(image, item.getUrl(), ScreenUtils.getScreenWidth(), adapterHeight, 0.0F, new BaseControllerListener<Object>() {
         @Override
         public void onFailure(String id, Throwable throwable) {
            ToastUtils.show(R.string.lanbevio_server_unavailable);
            ViewUtils.hide((LottieAnimationView)holder.getContainerView().findViewById(R.id.loadingView));
         }

         @Override
         public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            ViewUtils.hide((LottieAnimationView)holder.getContainerView().findViewById(R.id.loadingView));
         }
      }, 8, (Object)null);
      // Consumes taps on the image so they don't reach the item's click handler.
      ((XYImageView)holder.getContainerView().findViewById(R.id.image)).setOnClickListener(PoiPreviewAdapter.NoOpClickListener.INSTANCE);
      // Throttled clicks on the whole cell are forwarded into clickSubject, which other code reads
      // through getClickSubject().
      ViewClickObservable.throttleClicks(holder.itemView, 0L, 1, (Object)null).subscribe(this.clickSubject);
   }

   @Override
   public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false so that the RecyclerView attaches the view itself, while the parent
      // still supplies the layout params checked below.
      View view = inflater.inflate(R.layout.lanbevio_poi_image_preview_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…view_item, parent, false)");
      KotlinViewHolder holder = new KotlinViewHolder(view);
      View itemView = holder.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      // The params are the staggered-grid type only when the parent uses that layout manager;
      // otherwise the full-span step is skipped.
      if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
         layoutParams = null;
      }

      StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
      if (staggeredParams != null) {
         // Full span makes each preview cover every column instead of sitting in one column of the
         // grid.
         staggeredParams.setFullSpan(true);
      }

      return holder;
   }

   /**
    * A stateless listener, so the single static INSTANCE is shared by all cells.
    */
   public static final class NoOpClickListener implements View.OnClickListener {
      public static final PoiPreviewAdapter.NoOpClickListener INSTANCE;

      @Override
      public final void onClick(View view) {
      }

      static {
         PoiPreviewAdapter.NoOpClickListener listener = new PoiPreviewAdapter.NoOpClickListener();
         INSTANCE = listener;
      }
   }
}
