/*
 * Renders a system tip row in yellow bold text. bindMessageParts picks the tip string by the
 * isTelrorio flag. bindContent gives the content text a system-message background, runs the base
 * binding, and then installs a click listener that does nothing. findCachedView keeps findViewById
 * results per view id.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.HashMap;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

/**
 * System tip row. The tip text differs for the telrorio and for the audience.
 */
public final class SysTipMsgViewHolder extends BaseSimpleMsgViewHolder {
    public boolean isTelrorio;
    /**
     * Lazily filled map from view id to view; ids that found no view are looked up again on the
     * next call.
     */
    public HashMap viewCache;

    /**
     * isTelrorio is set once here and chooses the tip text on every bind.
     */
    public SysTipMsgViewHolder(boolean isTelrorio, Context context, ViewGroup viewGroup) {
        super(context, viewGroup, false);
        this.isTelrorio = isTelrorio;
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
    public void bindContent(SpannableStringBuilder spannableStringBuilder) {
        // The content text gets the system-message background again on every bind, before the base
        // class binds the text.
        getContentText().setBackgroundResource(R.drawable.alpha_bg_sys_msg);
        super.bindContent(spannableStringBuilder);
        // This is set after super.bindContent, so the no-op listener replaces any listener already
        // on itemView, and tapping the row does nothing.
        this.itemView.setOnClickListener(SysTipClickListener.INSTANCE);
    }

    @Override
    public void bindMessageParts(AlphaBaseImMessage alphaBaseImMessage, StyledTextBuilder styledTextBuilder, TextStyle textStyle) {
        // Colour and weight are changed on the caller's TextStyle before the append, so the tip is
        // drawn yellow and bold.
        textStyle.setColor(getYellowAlphaColor());
        textStyle.setBold();
        View view = this.itemView;
        Resources resources = view.getResources();
        // For example, a holder built with isTelrorio true appends alpha_live_room_tip_telrorio,
        // and false gives the audience tip.
        int tipResId = this.isTelrorio ? R.string.alpha_live_room_tip_telrorio : R.string.alpha_live_room_tip_audience;
        styledTextBuilder.append(resources.getString(tipResId), textStyle);
    }
}
