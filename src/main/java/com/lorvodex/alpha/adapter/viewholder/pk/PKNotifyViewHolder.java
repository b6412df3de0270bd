/*
 * Builds the PK-start notice line: a literal prefix, then "@" and the formatted nickname of the
 * participant who is not the current account, then a blue literal chosen by pkType. Non-zero
 * pkType also adds a closing literal in opaque white. Binding stores the chosen participant's user
 * id in targetUserId. The row's listener reads this field when tapped and hands it to the String
 * callback from setClickListener. The field is therefore the only state shared between bind and
 * click.
 */
package com.lorvodex.alpha.adapter.viewholder.pk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImPKNotifyMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.alpha.admin.AccountHolder;
import lib.shared.alpha.common.text.NameFormatter;
import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class PKNotifyViewHolder extends BaseSimpleMsgViewHolder {
    public HashMap _$_findViewCache;
    public Function1<? super String, Unit> clickListener;
    /**
     * Singleton account holder. Its user id is compared with the sender id to pick the other
     * participant.
     */
    public final AccountHolder currentUser = AccountHolder.INSTANCE;
    /**
     * Empty until a bind with both sender and receiver present sets it, so an early tap reports
     * "".
     */
    public String targetUserId = "";

    /**
     * Reads targetUserId from the holder at tap time, so it always reports the value from the
     * latest bind.
     */
    public final class ItemClickListener implements View.OnClickListener {
        public ItemClickListener() {
        }

        public final void onClick(View view) {
            Function1<String, Unit> clickListener = PKNotifyViewHolder.this.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(PKNotifyViewHolder.this.targetUserId);
            }
        }
    }

    public PKNotifyViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Created on first call. An id that findViewById cannot resolve is cached as null, and
        // because get returns null for it too, it is searched again each time. With no container
        // view the method returns null and caches nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void bindMessageParts(AlphaBaseImMessage alphaBaseImMessage, StyledTextBuilder styledTextBuilder, TextStyle textStyle) {
        // Messages of other types produce no text and keep whatever listener the row already had.
        if (alphaBaseImMessage instanceof AlphaImPKNotifyMessage) {
            AlphaImPKNotifyMessage alphaImPKNotifyMessage = (AlphaImPKNotifyMessage) alphaBaseImMessage;
            // Needs both sender and receiver. Otherwise no text is appended and targetUserId keeps
            // its old value, yet the listener below is still installed.
            if (!(alphaImPKNotifyMessage.getSender() == null || alphaImPKNotifyMessage.getReceiver() == null)) {
                textStyle.setColor(getWhiteAlphaColor());
                styledTextBuilder.append("主播与", textStyle);
                MsgSenderProfile sender = alphaImPKNotifyMessage.getSender();
                // Null becomes "" before the account comparison. For example, sender id "A" with
                // account id "A" picks the receiver, and sender id "B" picks the sender.
                String userId = sender != null ? sender.getUserId() : null;
                if (userId == null) {
                    userId = "";
                }
                String nickName;
                // Point at the PK participant other than the one matching the account's user id
                if (Intrinsics.areEqual(userId, this.currentUser.getUserId())) {
                    MsgSenderProfile receiver = alphaImPKNotifyMessage.getReceiver();
                    String receiverId = receiver != null ? receiver.getUserId() : null;
                    if (receiverId == null) {
                        receiverId = "";
                    }
                    this.targetUserId = receiverId;
                    MsgSenderProfile receiverProfile = alphaImPKNotifyMessage.getReceiver();
                    nickName = receiverProfile != null ? receiverProfile.getNickName() : null;
                    if (nickName == null) {
                        nickName = "";
                    }
                } else {
                    MsgSenderProfile sender2 = alphaImPKNotifyMessage.getSender();
                    String senderId = sender2 != null ? sender2.getUserId() : null;
                    if (senderId == null) {
                        senderId = "";
                    }
                    this.targetUserId = senderId;
                    MsgSenderProfile senderProfile = alphaImPKNotifyMessage.getSender();
                    nickName = senderProfile != null ? senderProfile.getNickName() : null;
                    if (nickName == null) {
                        nickName = "";
                    }
                }
                // No colour change precedes this append, so the nickname shares the white-alpha
                // colour set for the prefix. The $default mask 2 makes the formatter ignore the 0
                // and use its default second argument.
                styledTextBuilder.append(" @" + NameFormatter.format$default(NameFormatter.INSTANCE, nickName, 0, 2, null), textStyle);
                textStyle.applyColor(getBlueAlphaColor(), false);
                // A pkType of 0 appends one literal. Any other value appends a different literal
                // and then, after switching to -1 (opaque white), an extra closing literal.
                if (alphaImPKNotifyMessage.getPkType() == 0) {
                    styledTextBuilder.append(" 开始礼物PK", textStyle);
                } else {
                    styledTextBuilder.append(" 开始人气PK", textStyle);
                    textStyle.setColor(-1);
                    styledTextBuilder.append(" 快双击屏幕点赞为Ta助力！", textStyle);
                }
            }
            this.itemView.setOnClickListener(new ItemClickListener());
        }
    }

    public final Function1<String, Unit> getClickListener() {
        return (Function1<String, Unit>) this.clickListener;
    }

    public final void setClickListener(Function1<? super String, Unit> clickListener) {
        this.clickListener = clickListener;
    }
}
