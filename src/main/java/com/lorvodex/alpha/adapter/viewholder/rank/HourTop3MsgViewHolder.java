/*
 * Builds a one-line hourly-rank message from the user's nickname, a full-width colon and the
 * message description. All three parts use the yellow alpha color. Views are looked up by resource
 * id through a map that is created on first use and filled from the container view.
 */
package com.lorvodex.alpha.adapter.viewholder.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRankHourMessage;

import java.util.HashMap;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

/**
 * 整点榜 荣登 前三
 */
public final class HourTop3MsgViewHolder extends BaseSimpleMsgViewHolder {
    public HashMap cachedViews;

    public HourTop3MsgViewHolder(Context context, ViewGroup parent) {
        super(context, parent, false);
    }

    /**
     * Searches the container view only on a cache miss, and returns null without caching when
     * there is no container view. A null lookup result is stored too, but because get then yields
     * null, the search simply repeats on the next call.
     */
    @Override public View findCachedView(int resId) {
        if (cachedViews ==  null) {
            cachedViews = new HashMap();
        }

        View view = (View) cachedViews.get(resId);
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

    @Override public void bindMessageParts(AlphaBaseImMessage msg, StyledTextBuilder stringBuilder, TextStyle tempStyle) {
        // Messages of any other type leave the builder untouched.
        if (!(msg instanceof AlphaImRankHourMessage)) {
            return;
        }

        // The style is set and applied once before any append, so the nickname, colon and
        // description all share it.
        tempStyle.setColor(getYellowAlphaColor());
        tempStyle.apply();

        MsgSenderProfile user = ((AlphaImRankHourMessage)msg).getUser();
        // A missing user or a null nickname becomes an empty string. Such a message renders as "："
        // followed by the description.
        String nickname = null;
        if (user != null) {
            nickname = user.getNickName();
        }
        if (nickname == null) {
            nickname = "";
        }
        stringBuilder.append(nickname, tempStyle);

        stringBuilder.append("：", tempStyle);

        stringBuilder.append(msg.getDesc(), tempStyle);
    }

}
