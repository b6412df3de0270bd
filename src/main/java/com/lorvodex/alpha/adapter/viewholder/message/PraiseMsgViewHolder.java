/*
 * Builds a like row. bindMessageParts appends the light-telrorio string and then, when the current
 * theme's praise icon resolves, appends an inline icon 15 dp square. The icon is set as a
 * DrawableSpan on the shared TextStyle and attached to the literal text "praise". If the drawable
 * is null, the row holds only the label.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseSimpleMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;

import java.util.HashMap;

import lib.common.alpha.ui.text.span.DrawableSpan;
import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;
import app.share.live.theme.ThemeConfig;
import lib.core.utils.screen.ScreenUtils;

public final class PraiseMsgViewHolder extends BaseSimpleMsgViewHolder {
    /**
     * Lazily filled map from view id to view; ids that found no view are looked up again on the
     * next call.
     */
    public HashMap viewCache;

    public PraiseMsgViewHolder(Context context, ViewGroup viewGroup) {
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
        View view = this.itemView;
        styledTextBuilder.append(view.getResources().getString(R.string.alpha_light_telrorio), textStyle);
        View view2 = this.itemView;
        // The icon resource is read from ThemeConfig's current theme at bind time, so a theme
        // change shows on the next bind.
        Drawable drawable = ContextCompat.getDrawable(view2.getContext(), ThemeConfig.INSTANCE.getCurrentTheme().getPraiseIconRes());
        if (drawable != null) {
            // The bounds size the drawable to 15 dp on each side, converted to pixels; the span
            // needs these bounds to have a size to draw.
            drawable.setBounds(0, 0, ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f));
            // The span is set on textStyle only after the label is appended; the next append
            // attaches it to the text "praise".
            textStyle.setImageSpan(new DrawableSpan(drawable));
            styledTextBuilder.append("praise", textStyle);
        }
    }
}
