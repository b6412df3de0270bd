/*
 * Binds a live vendor card into a row and wires its clicks. onBindViewHolder first clears the row,
 * then fills title, description, avatar, live state, tag icon, arrow and divider from the card,
 * and last installs two click handlers that report the row's position and card to the
 * VendorActionListener: one for the whole row and one for the avatar.
 */
package search.result.goods.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.LiveAvatarView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.LiveBannerCard;
import app.core.utils.view.ViewUtils;
import app.share.ui.LiveTagIconUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.modules.uikit.click.ClickBinder;
import app.core.live.LiveUtils;
import io.reactivex.functions.Consumer;

public final class GoodsVendorViewBinder extends ItemBinder<LiveBannerCard, KotlinViewHolder> {
    public final VendorActionListener listener;

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_view_goods_result_vendor, parent, false));
    }

    /**
     * Resets text, avatar image, live flag and tag icon, so a recycled holder shows nothing of its
     * previous card while the new one is bound.
     */
    public final void clearViews(KotlinViewHolder holder) {
        ((TextView) holder.l().findViewById(R.id.mResultGoodsVendorTvLine1)).setText("");
        ((TextView) holder.l().findViewById(R.id.mResultGoodsVendorTvLine2)).setText("");
        ((LiveAvatarView) holder.l().findViewById(R.id.mResultGoodsVendorIvLogo)).setAvatarImage("");
        ((LiveAvatarView) holder.l().findViewById(R.id.mResultGoodsVendorIvLogo)).setLive(false);
        ((LiveAvatarView) holder.l().findViewById(R.id.mResultGoodsVendorIvLogo)).setLiveTagIcon(null);
    }

    public final void bindContent(KotlinViewHolder holder, LiveBannerCard item) {
        clearViews(holder);
        SpannableString text = new SpannableString(item.getTitle());
        ((TextView) holder.l().findViewById(R.id.mResultGoodsVendorTvLine1)).setText(text);
        ((TextView) holder.l().findViewById(R.id.mResultGoodsVendorTvLine2)).setText(item.getDesc());
        ((LiveAvatarView) holder.l().findViewById(R.id.mResultGoodsVendorIvLogo)).setAvatarImage(item.getIcon() != null ? item.getIcon() : "");
        ((LiveAvatarView) holder.l().findViewById(R.id.mResultGoodsVendorIvLogo)).setLive(LiveUtils.isLive(item.getLive()));
        ((LiveAvatarView) holder.l().findViewById(R.id.mResultGoodsVendorIvLogo)).setLiveTagIcon(LiveTagIconUtils.getLiveTagIcon(item.getLive().getHasDraw(), item.getLive().getHasRedPacket(), item.getLive().getHasGoods()));
        // Arrow visibility and divider hiding are both keyed on the same showArrow flag.
        ViewUtils.showIf((TextView) holder.l().findViewById(R.id.mResultGoodsVendorIvArrow), item.getShowArrow(), null, 2, null);
        ViewUtils.hideIf(holder.l().findViewById(R.id.mResultGoodsVendorDivider), item.getShowArrow());
    }

    /**
     * New consumers are created on every bind, each capturing the card of that bind.
     */
    public final void bindClickListeners(final KotlinViewHolder holder, final LiveBannerCard item) {
        Consumer<Object> itemClickConsumer = new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                // The position is read when the click happens, so it follows later moves of the
                // row and can be NO_POSITION (-1) once the row is removed.
                GoodsVendorViewBinder.this.getListener().onItemClick(holder.getAdapterPosition(), item);
            }
        };
        ClickBinder.click(holder.itemView, itemClickConsumer);
        // The avatar gets its own handler, routed to onAvatarClick instead of onItemClick.
        ClickBinder.click((LiveAvatarView) holder.itemView.findViewById(R.id.mResultGoodsVendorIvLogo), new Consumer<Object>() {
            @Override
            public final void accept(Object t) {
                GoodsVendorViewBinder.this.getListener().onAvatarClick(holder.getAdapterPosition(), item);
            }
        });
    }


    @Override
    public void onBindViewHolder(KotlinViewHolder holder, LiveBannerCard item) {
        bindContent(holder, item);
        bindClickListeners(holder, item);
    }

    public final VendorActionListener getListener() {
        return this.listener;
    }

    public GoodsVendorViewBinder(VendorActionListener listener) {
        this.listener = listener;
    }


}
