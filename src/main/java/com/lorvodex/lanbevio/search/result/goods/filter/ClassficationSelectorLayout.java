/*
 * A FrameLayout that strokes an outline under a reference LinearLayout of options. Once
 * setReferenceRootView is called, each onDraw builds a path from that layout's bounds and
 * selectedIndex and draws it with a shared paint. The paint is grey, 0.8dp wide, and has 5dp
 * rounded corners. With selectedIndex at -1 the path is a flat line; any other value raises a tab
 * around that child.
 */
package com.lorvodex.lanbevio.search.result.goods.filter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorvodex.xhstheme.R;

import app.share.theme.color.ColorUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClassficationSelectorLayout extends FrameLayout {
    public final CornerPathEffect cornerPathEffect;
    public final Paint paint;
    public final int radius;
    public LinearLayout referenceRootView;
    /**
     * -1 means none is selected. Any other value must be a valid child index of referenceRootView,
     * because createIndicatorPath reads that child's bounds.
     */
    public int selectedIndex;
    public final int strokeWidth;

    public ClassficationSelectorLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public ClassficationSelectorLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of the mask choose which arguments fall back to their defaults.
    public ClassficationSelectorLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setReferenceRootView(LinearLayout linearLayout) {
        // The new layout is only read on the next draw; nothing here asks for a redraw.
        this.referenceRootView = linearLayout;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final int getRadius() {
        return this.radius;
    }

    public ClassficationSelectorLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.selectedIndex = -1;
        Resources system = Resources.getSystem();
        // Converted with the system display metrics and cut to int, so at density 3 the width is
        // 0.8 × 3 = 2.4, which becomes 2 px.
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f, system.getDisplayMetrics());
        this.paint = new Paint();
        Resources system2 = Resources.getSystem();
        // At density 3 this is 15 px. It also sets the corner radius of the path effect below.
        this.radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, system2.getDisplayMetrics());
        // Rounds each corner of the line-segment path with this radius, so the tab's corners come
        // out curved.
        this.cornerPathEffect = new CornerPathEffect((float) this.radius);
        this.paint.setColor(ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel5));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setPathEffect(this.cornerPathEffect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LinearLayout linearLayout = this.referenceRootView;
        // Draws nothing until a reference layout has been set.
        if (linearLayout != null && canvas != null) {
            canvas.drawPath(createIndicatorPath(linearLayout), this.paint);
        }
    }

    // Outlines the bottom edge of the layout and raises it around the selected child.
    public final Path createIndicatorPath(LinearLayout linearLayout) {
        Path path = new Path();
        float f = (float) (-this.strokeWidth);
        // The baseline sits one stroke width above the reference layout's bottom edge.
        float bottom = ((float) linearLayout.getBottom()) + f;
        float right = (float) linearLayout.getRight();
        float f2 = right;
        path.moveTo(0.0f, bottom);
        // getChildAt(-1) gives null, but the child is only used when the index is not -1.
        View childAt = linearLayout.getChildAt(this.selectedIndex);
        if (this.selectedIndex != -1) {
            // Example: with baseline 50 and a child at left 100, top 10, right 200, the path goes
            // (0,50) → (100,50) → (100,10) → (200,10) → (200,50) → (right,50).
            path.lineTo((float) childAt.getLeft(), bottom - 0.0f);
            path.lineTo((float) childAt.getLeft(), (float) childAt.getTop());
            path.lineTo((float) childAt.getRight(), (float) childAt.getTop());
            path.lineTo((float) childAt.getRight(), bottom - 0.0f);
            path.lineTo((float) linearLayout.getRight(), bottom - 0.0f);
        } else {
            path.lineTo(f2, bottom - 0.0f);
        }
        return path;
    }
}
