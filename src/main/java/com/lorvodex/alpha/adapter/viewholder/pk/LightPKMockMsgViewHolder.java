/*
 * Builds the chat line for a light-style mock-PK notice: a literal prefix in the white-alpha
 * colour, then "@" and the formatted nickname of the participant who is not the current account,
 * then a yellow tip string from resources. Binding also writes that participant's user id into
 * targetUserId. The row's listener reads this field at tap time and passes it to the String
 * callback set through setClickListener. Binding and clicking share no other state, so a tap
 * always reports the id from the latest bind.
 */
package com.lorvodex.alpha.adapter.viewholder.pk;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseIconMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImPKMockNotifyMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.alpha.admin.AccountHolder;
import lib.shared.alpha.common.text.NameFormatter;
import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class LightPKMockMsgViewHolder extends BaseIconMsgViewHolder {
    public HashMap _$_findViewCache;
    public Function1<? super String, Unit> clickListener;
    /**
     * Singleton account holder whose user id decides which side of the PK is the other
     * participant.
     */
    public final AccountHolder currentUser = AccountHolder.INSTANCE;
    /**
     * Starts empty, and the click reports "" until a bind with both participants present sets it.
     */
    public String targetUserId = "";

    /**
     * Sends the holder's current targetUserId, not a copy taken when the listener was created.
     */
    public final class ItemClickListener implements View.OnClickListener {
        public ItemClickListener() {
        }

        public final void onClick(View view) {
            Function1<String, Unit> clickListener = LightPKMockMsgViewHolder.this.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(LightPKMockMsgViewHolder.this.targetUserId);
            }
        }
    }

    public LightPKMockMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.drawable.alpha_ic_pk_count_down, false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Lazily created. A lookup that finds nothing caches null, which is indistinguishable from
        // a miss, so it is repeated on the next call. A null container returns null without
        // caching.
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
        // Other message types append nothing and leave any earlier click listener in place.
        if (alphaBaseImMessage instanceof AlphaImPKMockNotifyMessage) {
            AlphaImPKMockNotifyMessage alphaImPKMockNotifyMessage = (AlphaImPKMockNotifyMessage) alphaBaseImMessage;
            // Both sender and receiver must be present. If either is missing, no text is appended
            // and targetUserId is not touched, but the listener below is still installed.
            if (!(alphaImPKMockNotifyMessage.getSender() == null || alphaImPKMockNotifyMessage.getReceiver() == null)) {
                textStyle.setColor(getWhiteAlphaColor());
                styledTextBuilder.append("主播与", textStyle);
                // -1 is the ARGB int with every bit set, so the name is drawn in opaque white
                // instead of the prefix's colour.
                textStyle.setColor(-1);
                MsgSenderProfile sender = alphaImPKMockNotifyMessage.getSender();
                // A null id becomes "" before the comparison. Example: sender id "A" with account
                // id "A" selects the receiver, while sender id "B" selects the sender. A missing
                // sender id compared with a null account id also falls to the sender branch.
                String userId = sender != null ? sender.getUserId() : null;
                if (userId == null) {
                    userId = "";
                }
                // Assigned in both branches, with null replaced by "" so the formatter always
                // receives a string.
                String nickName;
                // Point at the PK participant other than the one matching the account's user id
                if (Intrinsics.areEqual(userId, this.currentUser.getUserId())) {
                    MsgSenderProfile receiver = alphaImPKMockNotifyMessage.getReceiver();
                    String receiverId = receiver != null ? receiver.getUserId() : null;
                    if (receiverId == null) {
                        receiverId = "";
                    }
                    this.targetUserId = receiverId;
                    MsgSenderProfile receiverProfile = alphaImPKMockNotifyMessage.getReceiver();
                    nickName = receiverProfile != null ? receiverProfile.getNickName() : null;
                    if (nickName == null) {
                        nickName = "";
                    }
                } else {
                    MsgSenderProfile sender2 = alphaImPKMockNotifyMessage.getSender();
                    String senderId = sender2 != null ? sender2.getUserId() : null;
                    if (senderId == null) {
                        senderId = "";
                    }
                    this.targetUserId = senderId;
                    MsgSenderProfile senderProfile = alphaImPKMockNotifyMessage.getSender();
                    nickName = senderProfile != null ? senderProfile.getNickName() : null;
                    if (nickName == null) {
                        nickName = "";
                    }
                }
                // In Kotlin's $default bridge the mask 2 marks the second parameter as defaulted,
                // so the 0 passed here is ignored and the formatter's own default is used.
                styledTextBuilder.append(" @" + NameFormatter.format$default(NameFormatter.INSTANCE, nickName, 0, 2, null), textStyle);
                // The colour is switched before the tip append, so the tip is drawn in yellow.
                textStyle.applyColor(getYellowAlphaColor(), false);
                View view = this.itemView;
                Resources resources = view.getResources();
                String tips = resources.getString(R.string.alpha_pk_light_notify_tips);
                styledTextBuilder.append(tips, textStyle);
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
