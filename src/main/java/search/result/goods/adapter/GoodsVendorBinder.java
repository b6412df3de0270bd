/*
 * Binds a live vendor card into a full-width grid row: title, description, avatar with live state
 * and tag icon, and either an arrow or a divider depending on the card's showArrow flag.
 */
package search.result.goods.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.LiveAvatarView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.model.LiveBannerCard;
import app.share.ui.LiveTagIconUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.live.LiveUtils;

public final class GoodsVendorBinder extends ItemBinder<LiveBannerCard, KotlinViewHolder> {
    @Override
    public void onBindViewHolder(KotlinViewHolder holder, LiveBannerCard item) {
        SpannableString spannableString = new SpannableString(item.getTitle());
        TextView textView = holder.itemView.findViewById(R.id.mResultGoodsVendorTvLine1);
        textView.setText(spannableString);
        ((TextView) holder.itemView.findViewById(R.id.mResultGoodsVendorTvLine2)).setText(item.getDesc());
        ((LiveAvatarView) holder.itemView.findViewById(R.id.mResultGoodsVendorIvLogo))
                .setAvatarImage(item.getIcon() != null ? item.getIcon() : "");
        ((LiveAvatarView) holder.itemView.findViewById(R.id.mResultGoodsVendorIvLogo)).setLive(LiveUtils.isLive(item.getLive()));
        ((LiveAvatarView) holder.itemView.findViewById(R.id.mResultGoodsVendorIvLogo))
                .setLiveTagIcon(LiveTagIconUtils.getLiveTagIcon(item.getLive().getHasDraw(),
                        item.getLive().getHasRedPacket(), item.getLive().getHasGoods()));
        // Arrow and divider are exclusive: true shows the arrow and removes the divider, false
        // does the reverse; both branches set both views, so a recycled row keeps none of its old
        // state.
        if (item.getShowArrow()) {
            holder.itemView.findViewById(R.id.mResultGoodsVendorIvArrow).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.mResultGoodsVendorDivider).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.mResultGoodsVendorIvArrow).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.mResultGoodsVendorDivider).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.lanbevio_view_goods_result_vendor, parent, false);
        KotlinViewHolder holder = new KotlinViewHolder(v);
        // Only a staggered grid gives its children these params; under other layout managers this
        // step is skipped.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Full span stretches the row across every column instead of one cell.
            p.setFullSpan(true);
        }
        return holder;
    }

    public GoodsVendorBinder(final VendorItemListener listener) {
        new MultiTypeAdapter(0,null,3,null);
    }
}
