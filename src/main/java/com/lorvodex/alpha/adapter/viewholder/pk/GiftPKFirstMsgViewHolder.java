/*
 * Renders one fixed chat row whose text never depends on the incoming message: binding appends a
 * bold yellow tip string from resources and makes the whole row clickable. A tap passes the
 * constant 71 to the Int callback set through setClickListener, and does nothing while that
 * callback is null. The constructor gives the base holder the count-down drawable, and the view
 * cache maps ids to views found under the container view.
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

public final class GiftPKFirstMsgViewHolder extends BaseIconMsgViewHolder {
    public HashMap _$_findViewCache;
    public Function1<? super Integer, Unit> clickListener;

    /**
     * Reads the callback when the tap happens, not when the row is bound, so a callback set or
     * cleared after binding still applies.
     */
    public final class ItemClickListener implements View.OnClickListener {
        public ItemClickListener() {
        }

        public final void onClick(View view) {
            Function1<Integer, Unit> clickListener = GiftPKFirstMsgViewHolder.this.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(Integer.valueOf(71));
            }
        }
    }

    public GiftPKFirstMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.drawable.alpha_ic_pk_count_down, false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup. If findViewById returns null, that null is
        // stored, but get then reports null again, so the id is searched anew on each call. A null
        // container returns null and caches nothing.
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
        // A new listener is installed on every bind and replaces whatever the row had before.
        this.itemView.setOnClickListener(new ItemClickListener());
        // Colour and bold are put on textStyle before the append that passes that style along with
        // the tip text.
        textStyle.applyColor(getYellowAlphaColor(), false);
        textStyle.setBold();
        View view = this.itemView;
        Resources resources = view.getResources();
        String string = resources.getString(R.string.alpha_pk_gift_first_tips);
        styledTextBuilder.append(string, textStyle);
    }

    public final Function1<Integer, Unit> getClickListener() {
        return (Function1<Integer, Unit>) this.clickListener;
    }

    public final void setClickListener(Function1<? super Integer, Unit> clickListener) {
        this.clickListener = clickListener;
    }
}
