/*
 * Binds one GiftBean into a gift cell and shows whether it is selected. bindGift fills in the
 * name, icon, count badge and price line; the badge and price text depend on sourceType.
 * setSelectedState toggles the item's selected state and plays a short scale-up on the icon when
 * the cell is selected. Child views are found by id under the container view and then kept in a
 * lazily created map.
 */
package com.lorvodex.alpha.gift.panel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.HashMap;

import l.f0.h.p.model.GiftBean;
import lib.shared.alpha.util.CountDownFormatter;
import app.core.alpha.utils.ViewAnimUtils;

public final class GiftPanelViewHolder extends KotlinViewHolder {
    public HashMap<Integer, View> viewCache;

    public GiftPanelViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null when there is no container view. A null lookup result is stored, but it reads
     * back as a miss, so the lookup is tried again on the next call.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View result;
        View cached = this.viewCache.get(viewId);
        result = cached;
        if (cached == null) {
            View container = this.getContainerView();
            if (container == null) {
                return null;
            }

            result = container.findViewById(viewId);
            this.viewCache.put(viewId, result);
        }

        return result;
    }

    public final void bindGift(GiftBean gift, int sourceType) {
        TextView titleText = (TextView)this.getCachedView(R.id.giftTitleText);
        titleText.setText(((MsgGiftInfo)gift).getGiftName());
        ((SimpleDraweeView)this.getCachedView(R.id.giftImage)).setImageURI(((MsgGiftInfo)gift).getGiftIcon());
        TextView textView = (TextView)this.getCachedView(R.id.bagNum);
        // The count badge is shown only when sourceType is 3.
        ViewAnimUtils.setVisible(textView, sourceType == 3, false, 2, null);
        textView = (TextView)this.getCachedView(R.id.bagNum);
        String countText;
        // Counts above 99 are capped for display: 150 shows "99+" and 99 shows "99".
        if (gift.getCount() > 99) {
            countText = "99+";
        } else {
            countText = String.valueOf(gift.getCount());
        }

        textView.setText(countText);
        // The id -1111 clears the price line and takes precedence over the sourceType branches.
        if (((MsgGiftInfo)gift).getGiftId() == -1111L) {
            textView = (TextView)this.getCachedView(R.id.giftPriceText);
            textView.setText("");
        } else if (sourceType == 3) {
            textView = (TextView)this.getCachedView(R.id.giftPriceText);
            Context context = this.getContext();
            int templateRes = R.string.alpha_bag_gift_not_enable;
            CountDownFormatter formatter = CountDownFormatter.instance;
            textView.setText(context.getString(templateRes, new Object[]{formatter.format(gift.getPrice())}));
        } else {
            textView = (TextView)this.getCachedView(R.id.giftPriceText);
            textView.setText(this.getContext().getString(R.string.alpha_gift_price_title, new Object[]{((MsgGiftInfo)gift).getGiftPrice()}));
        }

    }

    public final void setSelectedState(boolean isSelected) {
        if (isSelected) {
            View itemView = this.itemView;
            itemView.setSelected(true);
            SimpleDraweeView giftImage = (SimpleDraweeView)this.getCachedView(R.id.giftImage);
            // Starting from 0.8 scale makes each selection replay a 250 ms grow back to full size.
            giftImage.setScaleX(0.8F);
            giftImage.setScaleY(0.8F);
            giftImage.animate().scaleX(1.0F).scaleY(1.0F).setDuration(250L).start();
        } else {
            View itemView = this.itemView;
            itemView.setSelected(false);
            ((SimpleDraweeView)this.getCachedView(R.id.giftImage)).animate().cancel();
        }

    }
}
