/*
 * Shows one LiveBannerCard as a banner image row and forwards taps on the row to a
 * VendorItemListener. onCreateViewHolder inflates the row layout. A full bind first loads a
 * request with an empty url into the banner view, then loads the card's own banner url, then binds
 * the click. A payload bind does the full bind only when the payload list is empty.
 */
package search.result.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import app.share.image.ImageRequest;
import lanbevio.search.model.LiveBannerCard;
import app.modules.uikit.click.ClickBinder;
import com.lorvodex.redview.multiadapter.ItemBinder;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityBannerAdapter extends ItemBinder<LiveBannerCard, KotlinViewHolder> {
  /**
   * Every tap on a bound row reports its card here; the constructor rejects null.
   */
  public final VendorItemListener listener;

  public final VendorItemListener getListener() {
    return this.listener;
  }

  public ActivityBannerAdapter(VendorItemListener listener) {

    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.listener = listener;
  }

  /**
   * Builds an ImageRequest whose url is empty and loads it into the banner view; onBindViewHolder
   * calls it before it loads the card's own url.
   */
  public final void bindBannerPlaceholder(KotlinViewHolder holder) {
    ImageRequest imageRequest = new ImageRequest("", 0, 0, null, 0, 0, null, 0, 0.0F, 510, null);
    XYImageView imageView = (XYImageView)holder.itemView.findViewById(R.id.activityBannerImageView);
    XYImageView.loadImage(imageView, imageRequest, null, 2, null);
  }

  @Override
  public void onBindViewHolder(final KotlinViewHolder holder, final LiveBannerCard item) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(item, "item");
    // The empty-url load runs first, so the card's own request is the later of the two loads on
    // this view.
    this.bindBannerPlaceholder(holder);
    XYImageView imageView = (XYImageView)holder.itemView.findViewById(R.id.activityBannerImageView);
    String bannerUrl = item.getBannerUrl();
    // A card with no banner url is loaded with an empty string, so ImageRequest never gets a null
    // url.
    if (bannerUrl == null) {
      bannerUrl = "";
    }

    ImageRequest imageRequest = new ImageRequest(bannerUrl, 0, 0, null, 0, 0, null, 0, 0.0F, 510, null);
    XYImageView.loadImage(imageView, imageRequest, null, 2, null);
    View itemView = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
    // Each full bind binds a new consumer that captures this item, so a tap reports the card from
    // the latest full bind.
    ClickBinder.bindClick(itemView, new Consumer<Object>() {
      @Override
      public final void accept(Object it) {
        listener.onItemClick(item);
      }
    });
  }

  /**
   * Payload rebinds change nothing. The image and click handler stay as the last full bind set
   * them; a bind without payloads binds the card in full.
   */
  @Override
  public void onBindViewHolder(KotlinViewHolder holder, LiveBannerCard item, List<Object> payloads) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(item, "item");
    Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    // The list binds every row through here; a bind without payloads is a full bind.
    if (payloads.isEmpty()) onBindViewHolder(holder, item);
  }

  @Override
  public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // attachToRoot is false: the list attaches the row itself, and the parent only supplies layout
    // params.
    View view = inflater.inflate(R.layout.lanbevio_view_goods_result_activity_vendor_group, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…dor_group, parent, false)");
    return new KotlinViewHolder(view);
  }
}
