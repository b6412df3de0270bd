/*
 * A vertical LinearLayout that shows a list of strings as stacked lines of small gray text,
 * rebuilt from scratch on each setData call.
 */
package com.lorvodex.alpha.coupon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.alpha.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.share.theme.color.ColorUtils;

public final class AlphaCouponDescView extends LinearLayout {
    public AlphaCouponDescView(Context context) {
        // Sends mask 6 to the masked constructor, which replaces both attributeSet and
        // defStyleAttr with defaults.
        this(context, null, 0, 6, null);
    }

    public AlphaCouponDescView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final void setData(List<String> list) {
        // Clearing first makes repeated calls replace the lines instead of adding to them. A null
        // list leaves the view empty.
        removeAllViews();
        if (list != null) {
            for (String line : list) {
                TextView textView = new TextView(getContext());
                textView.setText(line);
                textView.setTextSize(11.0f);
                textView.setTextColor(ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel3));
                addView(textView);
            }
        }
    }

    public AlphaCouponDescView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The orientation is set in the constructor every other one reaches, so lines always stack
        // vertically.
        setOrientation(LinearLayout.VERTICAL);
    }

    public AlphaCouponDescView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
