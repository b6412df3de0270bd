/*
 * A LinearLayout that adds nothing beyond a lazily created map from view id to child view, filled
 * by findCachedViewById; every constructor ends in the three-argument one.
 */
package com.lorvodex.lanbevio.search.result.goods.couponv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultGoodsCouponV2View extends LinearLayout {
    /**
     * Stays null until the first findCachedViewById call creates it.
     */
    public HashMap viewCache;

    public ResultGoodsCouponV2View(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style becomes 0.
        this(context, null, 0, 6, null);
    }

    public ResultGoodsCouponV2View(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attribute set is kept and the style becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of the mask choose which arguments fall back to their defaults.
    public ResultGoodsCouponV2View(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public ResultGoodsCouponV2View(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Looks up a child view by id once and caches the result.
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missed id stores null, and a null from get triggers a new findViewById, so missing
        // views are looked up again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
