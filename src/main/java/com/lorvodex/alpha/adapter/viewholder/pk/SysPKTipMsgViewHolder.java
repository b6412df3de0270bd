/*
 * Renders a system-style PK tip: the message content is ignored, a bold yellow resource string is
 * appended, and the content text view gets the system-message background drawable. No click
 * listener is set.
 */
package com.lorvodex.alpha.adapter.viewholder.pk;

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

public final class SysPKTipMsgViewHolder extends BaseSimpleMsgViewHolder {
    public HashMap _$_findViewCache;

    public SysPKTipMsgViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, false);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Lazily created. A lookup that returns null is cached as null, so it is repeated on the
        // next call. A null container returns null and caches nothing.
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
    public void bindContent(SpannableStringBuilder spannableStringBuilder) {
        // The background is set on every bind before the base class binds the text, so a recycled
        // row always shows it.
        getContentText().setBackgroundResource(R.drawable.alpha_bg_sys_msg);
        super.bindContent(spannableStringBuilder);
    }

    @Override
    public void bindMessageParts(AlphaBaseImMessage alphaBaseImMessage, StyledTextBuilder styledTextBuilder, TextStyle textStyle) {
        // Uses setColor here, where the icon-based holders call applyColor for the same yellow.
        textStyle.setColor(getYellowAlphaColor());
        textStyle.setBold();
        View view = this.itemView;
        Resources resources = view.getResources();
        String string = resources.getString(R.string.alpha_pk_telrorio_tips);
        styledTextBuilder.append(string, textStyle);
    }
}
