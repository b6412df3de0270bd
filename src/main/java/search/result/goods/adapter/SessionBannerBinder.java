/*
 * Shows up to three session banner images in one full-width grid row and makes each clickable.
 * Banners from the state are matched in order to the image slots listed in bannerIds, and each
 * click is reported through the BannerClickListener given at construction.
 */
package search.result.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import java.util.ArrayList;

import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SessionBannerState;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.modules.uikit.click.ClickBinder;
import kotlin.collections.CollectionsKt;

public final class SessionBannerBinder extends ItemBinder<SessionBannerState, KotlinViewHolder> {
    public final BannerClickListener listener;
    /**
     * Slot order decides placement: the first banner goes to the first id, and the list size caps
     * how many banners are shown.
     */
    public final ArrayList<Integer> bannerIds = CollectionsKt.arrayListOf(new Integer[]{R.id.mGoodsSessionIvBanner1, R.id.mGoodsSessionIvBanner2,
            R.id.mGoodsSessionIvBanner3});

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SessionBannerState item) {
        int index = 0;
        for (SearchGoodsResponse.GoodsBanner banner : item.getSessionBannerEvents()) {
            // Extra banners end the bind: with five banners, indexes 0 to 2 fill the slots and
            // index 3 returns. With fewer than three, later slots are not touched.
            if (index >= this.bannerIds.size()) {
                return;
            }
            XYImageView image = holder.itemView.findViewById(this.bannerIds.get(index));
            image.setImageURI(banner.image);
            // Each image gets a consumer holding its own banner, so a click reports the banner
            // bound to that slot.
            ClickBinder.click(image, new BannerClickConsumer<>(banner, this, holder));
            index++;
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.lanbevio_search_result_goods_session_banner_view, parent, false);
        KotlinViewHolder holder = new KotlinViewHolder(v);
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
        return holder;
    }

    public SessionBannerBinder(BannerClickListener listener) {
        this.listener = listener;
    }

    public final BannerClickListener getListener() {
        return this.listener;
    }
}
