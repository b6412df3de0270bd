/*
 * Shows a sky-wheel boom-start message with a fixed sky-wheel icon and the SkyWheelInfo text in
 * the yellow alpha color. Every bind installs an item click handler that runs a no-argument
 * callback supplied by the caller. Views are resolved through a per-holder map from resource id to
 * view, created on first use and filled from the container view.
 */
package com.lorvodex.alpha.adapter.viewholder.skywheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.adapter.viewholder.base.BaseIconMsgViewHolder;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImSkyWheelBoomStart;
import com.lorvodex.alpha.im.msg.bean.receive.SkyWheelInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lib.common.alpha.ui.text.span.StyledTextBuilder;
import lib.common.alpha.ui.text.span.TextStyle;

public final class AlphaSkyWheelBoomStartViewHolder extends BaseIconMsgViewHolder {
    /**
     * Null by default, in which case clicks on the item have no effect.
     */
    public Function0<Unit> clickListener;
    public HashMap cachedViews;

    public AlphaSkyWheelBoomStartViewHolder(Context context, ViewGroup parent) {
        // The icon is chosen once here; bindMessageParts never changes it.
        super(context, parent, R.drawable.alpha_ic_im_sky_weel, false);
    }

    @Override
    public View findCachedView(int resId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A cached null is treated as a miss, so ids that are not found are searched again on each
        // call.
        View view = (View)this.cachedViews.get(resId);
        if (view == null) {
            View view2 = getContainerView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(resId);
            this.cachedViews.put(resId, view);
        }

        return view;
    }

    @Override
    public void bindMessageParts(final AlphaBaseImMessage msg, StyledTextBuilder stringBuilder, TextStyle tempStyle) {
        if (!(msg instanceof AlphaImSkyWheelBoomStart)) {
            return;
        }

        tempStyle.setColor(getYellowAlphaColor(), false);
        tempStyle.apply();

        SkyWheelInfo info = ((AlphaImSkyWheelBoomStart)msg).getSkyWheelInfo();
        // When the message carries no SkyWheelInfo, nothing is appended, but the click handler
        // below is still installed.
        if (info != null) {
            stringBuilder.append(info.getMsg(), tempStyle);
        }

        // The handler is replaced on each bind and reads clickListener at click time. The callback
        // receives no message data, so every bound message triggers the same action.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function0 action = getClickListener();
                if (action != null) {
                    action.invoke();
                }
            }
        });
    }

    public final void setClickListener(Function0<Unit> listener) {
        this.clickListener = listener;
    }

    public final Function0<Unit> getClickListener() {
        return clickListener;
    }

}
