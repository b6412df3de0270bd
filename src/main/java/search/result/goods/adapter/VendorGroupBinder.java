/*
 * Binds LiveBannerCard items to a row holding one banner image. Each bind first issues a reset
 * request with an empty URL, then loads the card's banner URL into the same image view and routes
 * row taps to the listener. resetBannerImage has to run before the real load within a bind, which
 * is the order onBindViewHolder follows.
 */
package search.result.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import lanbevio.search.model.LiveBannerCard;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.image.ImageRequest;
import app.modules.uikit.click.ClickBinder;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class VendorGroupBinder extends ItemBinder<LiveBannerCard, KotlinViewHolder> {
    /**
     * Receives row taps; null is rejected in the constructor.
     */
    public final VendorGroupListener listener;

    public final VendorGroupListener getListener() {
        return this.listener;
    }

    /**
     * Loads an ImageRequest with an empty URL into the banner view. onBindViewHolder calls it
     * before the card's own load, so a recycled row goes through this request first.
     */
    public final void resetBannerImage(KotlinViewHolder holder) {
        XYImageView activityBannerImageView = (XYImageView)holder.getContainerView().findViewById(R.id.activityBannerImageView);
        ImageRequest imageRequest = new ImageRequest("", 0, 0, null, 0, 0, null, 0, 0.0F, 510, null);
        XYImageView.loadImage(activityBannerImageView, imageRequest, null, 2, null);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, LiveBannerCard item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.resetBannerImage(holder);
        XYImageView activityBannerImageView = (XYImageView)holder.getContainerView().findViewById(R.id.activityBannerImageView);
        String bannerUrl = item.getBannerUrl();
        // A null banner URL becomes an empty string, so ImageRequest is never given null.
        if(bannerUrl == null) {
            bannerUrl = "";
        }
        ImageRequest imageRequest = new ImageRequest(bannerUrl, 0, 0, null, 0, 0, null, 0, 0.0F, 510, null);
        XYImageView.loadImage(activityBannerImageView, imageRequest, null, 2, null);

        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        // The click handler is rebound on the whole row at every bind; the position is read at tap
        // time, while the card is the one from this bind.
        ClickBinder.bindClick((View)itemView, new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                VendorGroupBinder.this.getListener().onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = inflater.inflate(R.layout.lanbevio_view_goods_result_activity_vendor_group, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…dor_group, parent, false)");
        KotlinViewHolder holder = new KotlinViewHolder(view);
        return holder;
    }

    public VendorGroupBinder(VendorGroupListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }
}
