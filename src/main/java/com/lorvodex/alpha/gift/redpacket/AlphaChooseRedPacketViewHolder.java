/*
 * Row view for one red packet gift. bind fills the icon, title and description from the bean, and
 * setSelectedState switches the row's selected state, with a short icon pop when the row becomes
 * selected.
 */
package com.lorvodex.alpha.gift.redpacket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.bean.RedPacketGiftEntityBean;
import com.lorvodex.widgets.XYImageView;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaChooseRedPacketViewHolder extends RecyclerView.ViewHolder {
    public final XYImageView iconView;
    public final TextView titleView;
    public final TextView descView;

    public AlphaChooseRedPacketViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        // The views are looked up once here and reused on every bind of this recycled row.
        this.iconView = (XYImageView) view.findViewById(R.id.itemRedPacketIconView);
        this.titleView = (TextView) view.findViewById(R.id.itemRedPacketTitleView);
        this.descView = (TextView) view.findViewById(R.id.itemRedPacketDescView);
    }

    public final void bind(RedPacketGiftEntityBean redPacketGiftEntityBean) {
        Intrinsics.checkParameterIsNotNull(redPacketGiftEntityBean, "redPacket");
        this.iconView.setImageURI(redPacketGiftEntityBean.getIcon());
        TextView textView = this.titleView;
        Intrinsics.checkExpressionValueIsNotNull(textView, "redPacketTitle");
        textView.setText(redPacketGiftEntityBean.getTitle());
        TextView textView2 = this.descView;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "redPacketDesc");
        textView2.setText(redPacketGiftEntityBean.getDesc());
    }

    public final void setSelectedState(boolean selected) {
        // The adapter calls this on every bind, so a selected row replays the pop each time the
        // list is refreshed.
        if (selected) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            view.setSelected(true);
            XYImageView xYImageView = this.iconView;
            // The icon starts at 80% of its size and grows back to full size over 250 ms.
            xYImageView.setScaleX(0.8f);
            xYImageView.setScaleY(0.8f);
            xYImageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250L).start();
            return;
        }
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        view.setSelected(false);
        // Cancelling stops a pop that is still running when the row is rebound as unselected.
        this.iconView.animate().cancel();
    }
}
