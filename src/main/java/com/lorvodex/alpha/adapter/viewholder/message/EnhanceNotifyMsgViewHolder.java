/*
 * Builds the text of a notify row for two message types. bindMessageParts makes the shared style
 * blue and bold. It then appends a share-live string for type 26 or a follow string for type 27;
 * any other type appends nothing. findCachedView keeps findViewById results per view id.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.HashMap;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class EnhanceNotifyMsgViewHolder extends BaseSimpleMsgViewHolder {
    /**
     * Lazily filled map from view id to view; ids that found no view are looked up again on the
     * next call.
     */
    public HashMap viewCache;

    public EnhanceNotifyMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, false, 4, null);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getContainerView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void bindMessageParts(AlphaBaseImMessage alphaBaseImMessage, StyledTextBuilder styledTextBuilder, TextStyle textStyle) {
        // The style is changed before the type check, so the caller's TextStyle is blue and bold
        // even when nothing is appended.
        textStyle.setColorStyle(getBlueAlphaColor(), false);
        textStyle.setBold();
        int msgType = alphaBaseImMessage.getMsgType();
        // For example, type 27 fails this test, matches 27 and appends the follow string; type 28
        // matches neither and appends nothing.
        if (msgType != 26) {
            if (msgType == 27) {
                View view = this.itemView;
                styledTextBuilder.append(view.getResources().getString(R.string.alpha_follow_telrorio), textStyle);
            }
        } else {
            View view2 = this.itemView;
            styledTextBuilder.append(view2.getResources().getString(R.string.alpha_share_live), textStyle);
        }
    }
}
