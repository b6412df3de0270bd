/*
 * Renders a bold yellow notify tip for mock-PK messages and makes the row report the bound
 * message's type on tap. Binding does anything only when the message is an
 * AlphaImPKMockNotifyMessage: it appends the resource string and then installs a listener that
 * holds that message. The tap reads the owner-supplied Int callback at click time and passes it
 * msg.getMsgType(), and nothing happens while the callback is null. The view cache maps ids to
 * views under the container view.
 */
package com.lorvodex.alpha.adapter.viewholder.pk;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseIconMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImPKMockNotifyMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class GiftPKMockMsgViewHolder extends BaseIconMsgViewHolder {
    public HashMap _$_findViewCache;
    public Function1<? super Integer, Unit> clickListener;

    /**
     * Unlike a constant code, the value sent is taken from the message captured at bind time, so
     * each bind reports its own message's type.
     */
    public final class ItemClickListener implements View.OnClickListener {
        public final AlphaBaseImMessage msg;

        public ItemClickListener(AlphaBaseImMessage msg) {
            this.msg = msg;
        }

        public final void onClick(View view) {
            Function1<Integer, Unit> clickListener = GiftPKMockMsgViewHolder.this.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(Integer.valueOf(this.msg.getMsgType()));
            }
        }
    }

    public GiftPKMockMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.drawable.alpha_ic_pk_count_down, false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Created on first use. A null result from findViewById is cached as null and therefore
        // searched again on the next call. A missing container returns null uncached.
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
        // For any other message type nothing is appended and the row's click listener is left as
        // it was.
        if (alphaBaseImMessage instanceof AlphaImPKMockNotifyMessage) {
            textStyle.applyColor(getYellowAlphaColor(), false);
            textStyle.setBold();
            View view = this.itemView;
            Resources resources = view.getResources();
            String string = resources.getString(R.string.alpha_pk_gift_notify_tips);
            styledTextBuilder.append(string, textStyle);
            // The listener is installed after the text, only inside the type check.
            this.itemView.setOnClickListener(new ItemClickListener(alphaBaseImMessage));
        }
    }

    public final Function1<Integer, Unit> getClickListener() {
        return (Function1<Integer, Unit>) this.clickListener;
    }

    public final void setClickListener(Function1<? super Integer, Unit> clickListener) {
        this.clickListener = clickListener;
    }
}
