/*
 * Renders a weekly-champion message as its description in the yellow alpha color and passes item
 * clicks to a caller-supplied callback. bindMessageParts builds the styled text and installs the
 * click handler. bindContent then puts the built text into the msgContent view, which is found
 * through the same lazily filled id-to-view cache as the other holders use.
 */
package com.lorvodex.alpha.adapter.viewholder.rank;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRankWeekMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

/**
 * 周榜冠军
 */
public final class WeekChampionMsgViewHolder extends BaseMsgViewHolder {
    /**
     * Null until setClickListener is called; while it is null, clicks on the item do nothing.
     */
    public Function1<? super AlphaImRankWeekMessage, Unit> clickListener = null;
    public HashMap cachedViews;

    public WeekChampionMsgViewHolder(final Context context, ViewGroup parent) {
        // The layout passed here decides which ids findCachedView can resolve, including the
        // msgContent id used in bindContent.
        super(context, parent, R.layout.alpha_item_msg_holder_week_champion, false);
    }

    @Override
    public View findCachedView(int resId) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }

        View view = (View)cachedViews.get(resId);
        if (view == null) {
            View view2 = this.getContainerView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(resId);
            cachedViews.put(resId, view);
        }

        return view;
    }

    @Override
    public void bindContent(SpannableStringBuilder stringBuilder) {
        // Assumes the inflated layout contains msgContent and that a container view exists;
        // otherwise findCachedView returns null here.
        final TextView textView = (TextView)this.findCachedView(R.id.msgContent);
        // toString() hands only the plain characters to the TextView, so spans built in the
        // SpannableStringBuilder are not carried over.
        textView.setText(stringBuilder.toString());
    }

    @Override public void bindMessageParts(final AlphaBaseImMessage msg, StyledTextBuilder stringBuilder, TextStyle tempStyle) {
        if (!(msg instanceof AlphaImRankWeekMessage)) {
            return;
        }

        tempStyle.setColor(getYellowAlphaColor(), false);
        tempStyle.apply();

        stringBuilder.append(msg.getDesc(), tempStyle);

        // A fresh handler is set on every bind and captures this message. Because it reads
        // clickListener when the click happens, a listener assigned after binding still receives
        // the message.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Function1 listener = getClickListener();
                if (listener != null) {
                    listener.invoke(msg);
                }
            }
        });
    }

    public final void setClickListener(Function1<? super AlphaImRankWeekMessage, Unit> listener) {
        this.clickListener = listener;
    }

    /**
     * Casts the stored wildcard-typed function back to the exact message type for callers.
     */
    public final Function1<AlphaImRankWeekMessage, Unit> getClickListener() {
        return (Function1<AlphaImRankWeekMessage, Unit>) this.clickListener;
    }
}
