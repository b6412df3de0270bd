/*
 * Renders a red-packet message as a packet icon followed by the sender's formatted nickname and
 * the packet description, in the yellow alpha color. The icon variant depends on the packet style.
 * Item clicks are wired only for message types 42 and 43 when the viewer is not the host. A click
 * passes the packet id and the message type to a two-argument callback set by the caller.
 */
package com.lorvodex.alpha.adapter.viewholder.redpacket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseIconMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.common.MsgRedPacketInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRedPacketMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lib.shared.alpha.common.text.NameFormatter;
import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;
import app.alpha.admin.AccountHolder;

/**
 * 红包消息，消息类型 42、43 可点击
 */
public final class RedPacketMsgStartViewHolder extends BaseIconMsgViewHolder {
    /**
     * Receives the packet id, which is null when the message has no packet info, and the message
     * type as an Integer.
     */
    public Function2<? super Long, ? super Integer, Unit> clickListener = null;
    /**
     * Holds whether the last bound message was type 42 or 43; it stays true until the first bind.
     */
    public boolean clickable = true;
    public HashMap cachedViews;

    public RedPacketMsgStartViewHolder(Context mContext, ViewGroup viewGroup) {
        // The plain open-packet drawable is the starting icon until a bound packet picks its
        // style.
        super(mContext, viewGroup, R.drawable.alpha_red_packet_open, false);
    }

    @Override
    public View findCachedView(int resId) {
        if (this.cachedViews == null) {
            cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(resId);
        if (view == null) {
            View view2 = getContainerView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(resId);
            cachedViews.put(resId, view);
        }

        return view;
    }

    @Override
    public void bindMessageParts(final AlphaBaseImMessage msg, StyledTextBuilder stringBuilder, TextStyle tempStyle) {
        if (!(msg instanceof AlphaImRedPacketMessage)) {
            return;
        }

        tempStyle.setColor(getYellowAlphaColor(), false);
        tempStyle.apply();

        MsgRedPacketInfo redPacket = ((AlphaImRedPacketMessage)msg).getRedPacket();
        // Without packet info, the icon keeps its previous image and no text is appended.
        // Clickability is still worked out below.
        if (redPacket != null) {
            // Style 1 selects the spring drawable; any other value, such as 0 or 2, uses the plain
            // open-packet drawable.
            getIconView().setImageResource(redPacket.getStyle() != 1 ? R.drawable.alpha_red_packet_open : R.drawable.alpha_red_packet_open_spring);
            MsgSenderProfile senderProfile = msg.getSenderProfile();
            // The sender's nickname goes through NameFormatter, even when the sender profile
            // is null.
            stringBuilder.append(NameFormatter.INSTANCE.format(senderProfile != null ? senderProfile.getNickName() : null), tempStyle);
            // The description follows the nickname directly, with no separator added here.
            stringBuilder.append(redPacket.getDesc(), tempStyle);
        }


        // For example, type 42 or 43 gives true, while 41 or 44 gives false.
        boolean clickable = (msg.getMsgType() == 42) || (msg.getMsgType() == 43);
        this.clickable = clickable;
        // The listener is attached only when the message is clickable and the viewer is not the
        // host; otherwise any listener set on an earlier bind stays on the recycled item
        // view.
        if (clickable && !AccountHolder.INSTANCE.isHost()) {
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View listener) {
                    Function2 listener2 = getClickListener();
                    if (listener2 != null) {
                        // The packet is read again from the captured message when the click
                        // happens, not taken from the bind-time local.
                        MsgRedPacketInfo redPacket = ((AlphaImRedPacketMessage)msg).getRedPacket();
                        // The id is passed as a boxed Long or null, and the message type is
                        // autoboxed to an Integer.
                        Unit unit = (Unit)(listener2.invoke(redPacket != null ? redPacket.getId() : null, ((msg).getMsgType())));
                    }
                }
            });
        }
    }

    public final void setClickListener(Function2<? super Long, ? super Integer, Unit> listener) {
        this.clickListener = listener;
    }

    public final Function2<Long, Integer, Unit> getClickListener() {
        return (Function2<Long, Integer, Unit>) this.clickListener;
    }

}
