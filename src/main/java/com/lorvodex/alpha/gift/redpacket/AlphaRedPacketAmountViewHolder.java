/*
 * Row view for one red packet receiver, showing the avatar, nickname and coins received. bind
 * fills these from the bean, then styles the row by isLucky(). A lucky row shows the badge and
 * both circle views and uses bold text in the theme yellow. Any other row hides them and uses
 * normal text in the red packet text color. Each of these properties is set for both outcomes, so
 * a recycled row never keeps the look of the row it showed before.
 */
package com.lorvodex.alpha.gift.redpacket;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.bean.RedPacketReceiverBean;
import com.lorvodex.widgets.XYImageView;

import app.core.alpha.utils.ViewAnimUtils;
import app.core.utils.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaRedPacketAmountViewHolder extends RecyclerView.ViewHolder {
    public final XYImageView avatarView;
    public final ImageView luckyTaraView;
    public final TextView amountView;
    public final TextView userNameView;
    public final View thickCircleView;
    public final View thinCircleView;

    public AlphaRedPacketAmountViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        this.avatarView = (XYImageView) view.findViewById(R.id.itemAvatarView);
        this.luckyTaraView = (ImageView) view.findViewById(R.id.luckyTaraView);
        this.amountView = (TextView) view.findViewById(R.id.itemAmount);
        this.userNameView = (TextView) view.findViewById(R.id.itemUserName);
        this.thickCircleView = view.findViewById(R.id.thickCircleView);
        this.thinCircleView = view.findViewById(R.id.thinCircleView);
    }

    /**
     * Picks the color resource from the lucky flag and resolves it through the row's context with
     * ContextCompat, then applies it to the given text view.
     */
    public final void applyTextColor(final TextView textView, boolean lucky) {
        Context context;
        int colorRes;
        if (lucky) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            context = view.getContext();
            colorRes = com.lorvodex.xhstheme.R.color.xhsTheme_colorYellow;
        } else {
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            context = view2.getContext();
            colorRes = R.color.alpha_red_packet_text_color;
        }
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Sets bold for lucky rows and normal otherwise. The normal branch is needed so a recycled row
     * drops the bold left by a lucky row it showed earlier.
     */
    public final void applyTypeface(final TextView textView, boolean bold) {
        if (bold) {
            Typeface typeface = textView.getTypeface();
            // Building from the current typeface keeps its family and changes only the style.
            textView.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            return;
        }
        Typeface typeface2 = textView.getTypeface();
        textView.setTypeface(Typeface.create(typeface2, Typeface.NORMAL));
    }

    public final void bind(RedPacketReceiverBean redPacketReceiverBean) {
        Intrinsics.checkParameterIsNotNull(redPacketReceiverBean, "redPacket");
        this.avatarView.setImageURI(redPacketReceiverBean.getAvatar());
        TextView textView = this.amountView;
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemAmount");
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The coin count fills the string resource's placeholder, e.g. 20 goes into the coins
        // text.
        textView.setText(view.getContext().getString(R.string.alpha_red_packet_coins, Integer.valueOf(redPacketReceiverBean.getCoins())));
        TextView textView2 = this.userNameView;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "itemUserName");
        textView2.setText(redPacketReceiverBean.getNickname());
        ImageView imageView = this.luckyTaraView;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "luckyTaraView");
        // The badge and the thick circle follow the lucky flag through showIf. The thin circle is
        // shown for lucky rows and hidden otherwise through separate show and hide calls.
        ViewAnimUtils.showIf(imageView, redPacketReceiverBean.isLucky(), false, 2, null);
        View view2 = this.thickCircleView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "thickCircleView");
        ViewAnimUtils.showIf(view2, redPacketReceiverBean.isLucky(), false, 2, null);
        View view3 = this.thinCircleView;
        Intrinsics.checkExpressionValueIsNotNull(view3, "thinCircleView");
        if (redPacketReceiverBean.isLucky()) {
            ViewUtils.show(view3);
        } else {
            ViewAnimUtils.hide(view3, false, 0L, 3, null);
        }
        TextView textView3 = this.amountView;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "itemAmount");
        // The amount and the name get the same weight and color, so they always match in style.
        applyTypeface(textView3, redPacketReceiverBean.isLucky());
        TextView textView4 = this.userNameView;
        Intrinsics.checkExpressionValueIsNotNull(textView4, "itemUserName");
        applyTypeface(textView4, redPacketReceiverBean.isLucky());
        TextView textView5 = this.amountView;
        Intrinsics.checkExpressionValueIsNotNull(textView5, "itemAmount");
        applyTextColor(textView5, redPacketReceiverBean.isLucky());
        TextView textView6 = this.userNameView;
        Intrinsics.checkExpressionValueIsNotNull(textView6, "itemUserName");
        applyTextColor(textView6, redPacketReceiverBean.isLucky());
    }
}
