/*
 * A LinearLayout subclass that adds no behaviour. Its constructors only forward to LinearLayout,
 * filling in default values for attrs and defStyle.
 */
package com.lorvodex.alpha.telrorio.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 主播滑动任务
 */

public final class TelrorioTaskView extends LinearLayout {
    
    public TelrorioTaskView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyle 0 before the call reaches
        // LinearLayout's three-argument constructor.
        this(context, null, 0, 6, null);
    }
    
    public TelrorioTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
    
    public TelrorioTaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    // Bits 2 and 4 of the mask select the default attrs and defStyle
    public TelrorioTaskView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }
}
