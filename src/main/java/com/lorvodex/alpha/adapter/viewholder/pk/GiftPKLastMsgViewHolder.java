/*
 * Renders one fixed chat row that ignores the message content: it appends a bold yellow tip string
 * from resources and turns the whole item into a click target. A tap sends the constant 68 to the
 * Int callback stored by setClickListener, and is ignored while that callback is null. The base
 * holder gets the count-down drawable from the constructor, and a small map caches views found by
 * id under the container view.
 */
package com.lorvodex.alpha.adapter.viewholder.pk;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseIconMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class GiftPKLastMsgViewHolder extends BaseIconMsgViewHolder {
    public HashMap _$_findViewCache;
    public Function1<? super Integer, Unit> clickListener;

    /**
     * The callback is fetched at tap time, so replacing it after the row is bound takes effect
     * without binding again.
     */
    public final class ItemClickListener implements View.OnClickListener {
        public ItemClickListener() {
        }

        public final void onClick(View view) {
            Function1<Integer, Unit> clickListener = GiftPKLastMsgViewHolder.this.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(Integer.valueOf(68));
            }
        }
    }

    public GiftPKLastMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.drawable.alpha_ic_pk_count_down, false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Created lazily. A null from findViewById is stored, but it looks the same as a cache
        // miss, so that id is looked up again on the next call. With no container view the method
        // returns null and stores nothing.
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
        // Runs on every bind, so each bind swaps in a fresh listener.
        this.itemView.setOnClickListener(new ItemClickListener());
        // The style is changed before the append that hands it over with the text.
        textStyle.applyColor(getYellowAlphaColor(), false);
        textStyle.setBold();
        View view = this.itemView;
        Resources resources = view.getResources();
        String string = resources.getString(R.string.alpha_pk_gift_last_tips);
        styledTextBuilder.append(string, textStyle);
    }

    public final Function1<Integer, Unit> getClickListener() {
        return (Function1<Integer, Unit>) this.clickListener;
    }

    public final void setClickListener(Function1<? super Integer, Unit> clickListener) {
        this.clickListener = clickListener;
    }
}
