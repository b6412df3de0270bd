/*
 * Caps a LinearLayout's height. The attribute is read once at construction, and each measure pass
 * replaces the parent's height constraint with an at-most bound of that size whenever the size is
 * positive.
 */
package com.lorvodex.lanbevio.search.result.poi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;

import com.lorvodex.lanbevio.R;

/**
 * LinearLayout that never grows taller than the configured lanbevioMaxHeight.
 */
public final class MaxHeightLinearLayout extends LinearLayout {
    /**
     * In pixels; 0 or any negative value turns the cap off.
     */
    public int maxHeight;

    public MaxHeightLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LanbevioMaxHeightLinearLayout);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // and so leave the cap off; a missing attribute keeps the current value, 0.
        this.maxHeight = obtainStyledAttributes.getLayoutDimension(R.styleable.LanbevioMaxHeightLinearLayout_lanbevioMaxHeight, this.maxHeight);
        obtainStyledAttributes.recycle();
    }

    // Caps the measured height at maxHeight when one is configured.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.maxHeight > 0) {
            // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, so with maxHeight 300,
            // content wanting 500 measures at most 300, while 200 stays 200. The parent's own
            // height spec is discarded, not combined.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Skips initAttributes, so views built this way keep maxHeight 0 and measure normally.
     */
    public MaxHeightLinearLayout(Context context) {
        super(context);
    }
}
