/*
 * Renders chat rows whose description may hold rich text. For types 17, 35 and 70,
 * bindMessageParts discards what the builder holds and appends the message's desc after running it
 * through a RichTextFormatter. Other types leave the builder unchanged. findCachedView keeps
 * findViewById results per view id.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.HashMap;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;
import lib.common.richtext.emoji.format.RichTextFormatter;

public final class MsgViewHolder extends BaseSimpleMsgViewHolder {
    /**
     * Built once per holder from the constructor context and reused on every bind.
     */
    public final RichTextFormatter richTextHelper;
    /**
     * Lazily filled map from view id to view; ids that found no view are looked up again on the
     * next call.
     */
    public HashMap viewCache;

    public MsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, false, 4, null);
        this.richTextHelper = new RichTextFormatter(context);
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
        int msgType = alphaBaseImMessage.getMsgType();
        if (msgType == 17 || msgType == 35 || msgType == 70) {
            textStyle.setColor(-1);
            // clear() runs first, so anything already in the builder is dropped and only the
            // formatted desc remains.
            styledTextBuilder.clear();
            RichTextFormatter descFormatter = this.richTextHelper;
            View view = this.itemView;
            styledTextBuilder.appendText(descFormatter.format(view.getContext(), alphaBaseImMessage.getDesc()));
        }
    }
}
