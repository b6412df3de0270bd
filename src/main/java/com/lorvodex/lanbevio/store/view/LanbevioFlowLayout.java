/*
 * Lays out children in wrapping lines: rows when orientation is 0, columns for any other value.
 * onMeasure measures each visible child, works out its position, stores it in the child's
 * LayoutParams and sizes the layout. onLayout then places each child at that stored position with
 * its measured size, so it depends on a measure pass having run first. A child's own spacing
 * overrides the spacing set on the layout. When debugDraw is set, drawChild overlays spacing
 * arrows and line-break marks after each child draws.
 */
package com.lorvodex.lanbevio.store.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;

public class LanbevioFlowLayout extends ViewGroup {
    /**
     * Read from lanbevio_debugDraw. When false, drawDebugLines does nothing.
     */
    public boolean debugDraw;
    /**
     * These are fallback spacings in pixels, used for any child whose LayoutParams leaves that
     * spacing unset.
     */
    public int horizontalSpacing;
    /**
     * 0 means lines run left to right and wrap downward; any other value makes lines run top to
     * bottom and wrap rightward.
     */
    public int orientation;
    public int verticalSpacing;

    /**
     * Per-child settings: optional spacing overrides, a flag that forces the child onto a new
     * line, and the posX and posY that onMeasure writes and onLayout reads.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int horizontalSpacing;
        public boolean newLine;
        public int posX;
        public int posY;
        public int verticalSpacing;
        /**
         * -1 marks a spacing as not set, and the has*Spacing methods test against it. A spacing
         * explicitly set to -1 therefore counts as unset.
         */
        public static int unsetValue = -1;

        public static boolean isNewLine(LayoutParams layoutParams) {
            return layoutParams.newLine;
        }

        /**
         * The base constructor copies only width and height from the source, so spacing and
         * newLine start unset even when the source is this same LayoutParams type.
         */
        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            this.horizontalSpacing = unsetValue;
            this.verticalSpacing = unsetValue;
            this.newLine = false;
        }

        public static int getVerticalSpacing(LayoutParams layoutParams) {
            return layoutParams.verticalSpacing;
        }

        public static int getHorizontalSpacing(LayoutParams layoutParams) {
            return layoutParams.horizontalSpacing;
        }

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.horizontalSpacing = unsetValue;
            this.verticalSpacing = unsetValue;
            this.newLine = false;
            readAttributes(context, attributeSet);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            this.horizontalSpacing = unsetValue;
            this.verticalSpacing = unsetValue;
            this.newLine = false;
        }

        public final void readAttributes(Context context, AttributeSet attributeSet) {
            // Any attribute missing from the XML keeps its default: -1 for the spacings and false
            // for newLine. The finally block recycles the TypedArray even if a read throws.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LanbevioFlowLayout_LayoutParams);
            try {
                this.horizontalSpacing = obtainStyledAttributes.getDimensionPixelSize(R.styleable.LanbevioFlowLayout_LayoutParams_lanbevio_layout_horizontalSpacing, unsetValue);
                this.verticalSpacing = obtainStyledAttributes.getDimensionPixelSize(R.styleable.LanbevioFlowLayout_LayoutParams_lanbevio_layout_verticalSpacing, unsetValue);
                this.newLine = obtainStyledAttributes.getBoolean(R.styleable.LanbevioFlowLayout_LayoutParams_lanbevio_layout_newLine, false);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }

        public static int getPosY(LayoutParams layoutParams) {
            return layoutParams.posY;
        }

        public static int getPosX(LayoutParams layoutParams) {
            return layoutParams.posX;
        }

        public boolean hasHorizontalSpacing() {
            return this.horizontalSpacing != unsetValue;
        }

        public boolean hasVerticalSpacing() {
            return this.verticalSpacing != unsetValue;
        }

        public void setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
        }

        public void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }

        /**
         * Written by onMeasure and read back by onLayout. The values are relative to this layout
         * and already include its padding.
         */
        public void setPosition(int posX, int posY) {
            this.posX = posX;
            this.posY = posY;
        }
    }

    public LanbevioFlowLayout(Context context) {
        super(context);
        this.horizontalSpacing = 0;
        this.verticalSpacing = 0;
        this.orientation = 0;
        this.debugDraw = false;
        // readAttributes overwrites the four values set above. With no attribute set, its defaults
        // match them.
        readAttributes(context, null);
    }

    public LanbevioFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.horizontalSpacing = 0;
        this.verticalSpacing = 0;
        this.orientation = 0;
        this.debugDraw = false;
        readAttributes(context, attributeSet);
    }

    public LanbevioFlowLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.horizontalSpacing = 0;
        this.verticalSpacing = 0;
        this.orientation = 0;
        this.debugDraw = false;
        readAttributes(context, attributeSet);
    }

    /**
     * A child value of 8 on a layout value of 4 gives 8. An unset child (-1) gives 4.
     */
    public final int getChildHorizontalSpacing(LayoutParams layoutParams) {
        if (layoutParams.hasHorizontalSpacing()) {
            return LayoutParams.getHorizontalSpacing(layoutParams);
        }
        return this.horizontalSpacing;
    }

    /**
     * This returns an anti-aliased paint with a 2 px stroke, used for each debug line.
     */
    public final Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2.0f);
        return paint;
    }

    // Draws arrows for per-child spacing (yellow), layout spacing (green) and a marker for forced line breaks (red)
    public final void drawDebugLines(Canvas canvas, View view) {
        // Paints are created for every child on every frame, but only when lanbevio_debugDraw is
        // true.
        if (this.debugDraw) {
            Paint childSpacingPaint = createPaint(-256);
            Paint layoutSpacingPaint = createPaint(-16711936);
            Paint newLinePaint = createPaint(-65536);
            float right = view.getRight();
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            // This reads the raw field, so an unset child (-1) fails the > 0 test and falls
            // through to the layout spacing, drawn in the second colour.
            if (LayoutParams.getHorizontalSpacing(layoutParams) > 0) {
                // The arrow runs from the child's right edge along its vertical centre. Two 4 px
                // strokes form the head. For right = 100 and spacing 12, the shaft runs 100→112,
                // and the head lines go from (108, centerY±4) to (112, centerY).
                float centerY = view.getTop() + (view.getHeight() / 2.0f);
                canvas.drawLine(right, centerY, LayoutParams.getHorizontalSpacing(layoutParams) + right, centerY, childSpacingPaint);
                canvas.drawLine((LayoutParams.getHorizontalSpacing(layoutParams) + right) - 4.0f, centerY - 4.0f, right + LayoutParams.getHorizontalSpacing(layoutParams), centerY, childSpacingPaint);
                canvas.drawLine((LayoutParams.getHorizontalSpacing(layoutParams) + right) - 4.0f, centerY + 4.0f, right + LayoutParams.getHorizontalSpacing(layoutParams), centerY, childSpacingPaint);
            } else if (this.horizontalSpacing > 0) {
                float centerY = view.getTop() + (view.getHeight() / 2.0f);
                canvas.drawLine(right, centerY, right + this.horizontalSpacing, centerY, layoutSpacingPaint);
                canvas.drawLine((right + this.horizontalSpacing) - 4.0f, centerY - 4.0f, right + this.horizontalSpacing, centerY, layoutSpacingPaint);
                canvas.drawLine((right + this.horizontalSpacing) - 4.0f, centerY + 4.0f, right + this.horizontalSpacing, centerY, layoutSpacingPaint);
            }
            // This is the same arrow turned downward from the child's bottom edge, using vertical
            // spacing.
            float bottom = view.getBottom();
            if (LayoutParams.getVerticalSpacing(layoutParams) > 0) {
                float centerX = view.getLeft() + (view.getWidth() / 2.0f);
                canvas.drawLine(centerX, bottom, centerX, LayoutParams.getVerticalSpacing(layoutParams) + bottom, childSpacingPaint);
                canvas.drawLine(centerX - 4.0f, (LayoutParams.getVerticalSpacing(layoutParams) + bottom) - 4.0f, centerX, bottom + LayoutParams.getVerticalSpacing(layoutParams), childSpacingPaint);
                canvas.drawLine(centerX + 4.0f, (LayoutParams.getVerticalSpacing(layoutParams) + bottom) - 4.0f, centerX, bottom + LayoutParams.getVerticalSpacing(layoutParams), childSpacingPaint);
            } else if (this.verticalSpacing > 0) {
                float centerX = view.getLeft() + (view.getWidth() / 2.0f);
                canvas.drawLine(centerX, bottom, centerX, bottom + this.verticalSpacing, layoutSpacingPaint);
                canvas.drawLine(centerX - 4.0f, (bottom + this.verticalSpacing) - 4.0f, centerX, bottom + this.verticalSpacing, layoutSpacingPaint);
                canvas.drawLine(4.0f + centerX, (bottom + this.verticalSpacing) - 4.0f, centerX, bottom + this.verticalSpacing, layoutSpacingPaint);
            }
            // This draws a 12 px tick across the edge where the new line starts: the left edge for
            // rows, the top edge for columns.
            if (LayoutParams.isNewLine(layoutParams)) {
                if (this.orientation == 0) {
                    float left = view.getLeft();
                    float centerY = view.getTop() + (view.getHeight() / 2.0f);
                    canvas.drawLine(left, centerY - 6.0f, left, centerY + 6.0f, newLinePaint);
                } else {
                    float centerX = view.getLeft() + (view.getWidth() / 2.0f);
                    float top = view.getTop();
                    canvas.drawLine(centerX - 6.0f, top, centerX + 6.0f, top, newLinePaint);
                }
            }
        }
    }

    /**
     * This follows the same override rule as getChildHorizontalSpacing: the child's value if set,
     * otherwise the layout's.
     */
    public final int getChildVerticalSpacing(LayoutParams layoutParams) {
        if (layoutParams.hasVerticalSpacing()) {
            return LayoutParams.getVerticalSpacing(layoutParams);
        }
        return this.verticalSpacing;
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.LanbevioFlowLayout);
        try {
            this.horizontalSpacing = obtainStyledAttributes.getDimensionPixelSize(R.styleable.LanbevioFlowLayout_lanbevio_horizontalSpacing, 0);
            this.verticalSpacing = obtainStyledAttributes.getDimensionPixelSize(R.styleable.LanbevioFlowLayout_lanbevio_verticalSpacing, 0);
            // orientation is read as a plain integer with default 0, and only a comparison with 0
            // is used anywhere.
            this.orientation = obtainStyledAttributes.getInteger(R.styleable.LanbevioFlowLayout_lanbevio_orientations, 0);
            this.debugDraw = obtainStyledAttributes.getBoolean(R.styleable.LanbevioFlowLayout_lanbevio_debugDraw, false);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // When this returns false, ViewGroup converts the child's params through
        // generateLayoutParams(ViewGroup.LayoutParams). This lets the casts to LayoutParams in
        // measure, layout and drawing succeed.
        return layoutParams instanceof LayoutParams;
    }

    @Override
    public boolean drawChild(Canvas canvas, View view, long drawingTime) {
        // Debug lines are drawn after the child so they appear on top of it.
        boolean drawChild = super.drawChild(canvas, view, drawingTime);
        drawDebugLines(canvas, view);
        return drawChild;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Both dimensions are wrap_content, with no spacing overrides and no forced line break.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new LayoutParams(layoutParams);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The left, top, right and bottom arguments are not used. Positions come entirely from the
        // last onMeasure.
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
            childAt.layout(LayoutParams.getPosX(layoutParams), LayoutParams.getPosY(layoutParams), LayoutParams.getPosX(layoutParams) + childAt.getMeasuredWidth(), LayoutParams.getPosY(layoutParams) + childAt.getMeasuredHeight());
        }
    }

    // Places children in lines along the orientation axis ("length"), wrapping to a new line across
    // the other axis ("thickness") when the line is full or a child asks for a new line.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // lineLimit is the room along a line inside the padding: the width for rows, or the height
        // for columns, whose spec mode is then used as well.
        int lineLimit = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (this.orientation != 0) {
            lineLimit = heightSize - paddingTop - paddingBottom;
            mode = heightMode;
        }
        int childCount = getChildCount();
        // lineLength is where the next child would start on the current line, including the
        // previous child's trailing spacing. linePosition is the cross-axis offset of the current
        // line. lineThickness is its thickest child, and lineThicknessWithSpacing is the largest
        // thickness plus spacing, which becomes the step to the next line.
        int maxLineLength = 0;
        int totalThickness = 0;
        int lineLength = 0;
        int lineThicknessWithSpacing = 0;
        int lineThickness = 0;
        int linePosition = 0;
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            // 8 is View.GONE. Gone children are not measured, positioned or counted, so they leave
            // no gap.
            if (childAt.getVisibility() != 8) {
                LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                // Each child is measured against the full parent spec minus padding, not against
                // the room left on the current line.
                childAt.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
                int childHorizontalSpacing = getChildHorizontalSpacing(layoutParams);
                int childVerticalSpacing = getChildVerticalSpacing(layoutParams);
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                int childLength = measuredWidth;
                int childThickness;
                int lengthSpacing;
                // For rows, length is width and the spacing along the line is horizontal. For
                // columns, the roles of width and height, and of the two spacings, swap.
                int thicknessSpacing = childVerticalSpacing;
                if (this.orientation == 0) {
                    childThickness = measuredHeight;
                    lengthSpacing = childHorizontalSpacing;
                } else {
                    childThickness = measuredWidth;
                    childLength = measuredHeight;
                    lengthSpacing = childVerticalSpacing;
                    thicknessSpacing = childHorizontalSpacing;
                }
                // childEnd excludes the child's own trailing spacing, so that spacing never forces
                // a wrap; nextLineLength adds it for the child that follows.
                int childEnd = lineLength + childLength;
                int nextLineLength = childEnd + lengthSpacing;
                // Mode 0 is MeasureSpec.UNSPECIFIED, so with no size limit only newLine breaks a
                // line. With lineLimit 300, lineLength 250 and a child length of 60, childEnd is
                // 310 > 300, and the child wraps. For a first child wider than the limit,
                // lineThicknessWithSpacing is still 0, so the "new line" begins at the same
                // position and leaves no empty line.
                boolean startNewLine = LayoutParams.isNewLine(layoutParams) || (mode != 0 && childEnd > lineLimit);
                int currentThicknessWithSpacing = lineThicknessWithSpacing;
                int currentThickness = lineThickness;
                int currentLinePosition = linePosition;
                if (startNewLine) {
                    // The new line starts past the previous line's largest thickness plus spacing,
                    // and the child sits at its start, so childEnd becomes its own length.
                    currentLinePosition = linePosition + lineThicknessWithSpacing;
                    currentThicknessWithSpacing = childThickness + thicknessSpacing;
                    nextLineLength = childLength + lengthSpacing;
                    currentThickness = childThickness;
                    childEnd = childLength;
                }
                // On a continuing line these keep the maximum so far. On a new line they start
                // from this child.
                int newThicknessWithSpacing = Math.max(currentThicknessWithSpacing, thicknessSpacing + childThickness);
                int newThickness = Math.max(currentThickness, childThickness);
                int posX;
                int posY;
                if (this.orientation == 0) {
                    // The child starts at childEnd minus its length. With left padding 10,
                    // childEnd 110 and a length of 60, posX is 60.
                    posX = (getPaddingLeft() + childEnd) - childLength;
                    posY = getPaddingTop() + currentLinePosition;
                } else {
                    posX = getPaddingLeft() + currentLinePosition;
                    posY = (getPaddingTop() + childEnd) - measuredHeight;
                }
                layoutParams.setPosition(posX, posY);
                maxLineLength = Math.max(maxLineLength, childEnd);
                // The total ends at the current line's thickness without its spacing, so the last
                // line's trailing spacing is not counted. Each child rewrites this, and the last
                // line's values remain.
                totalThickness = currentLinePosition + newThickness;
                linePosition = currentLinePosition;
                lineThickness = newThickness;
                lineThicknessWithSpacing = newThicknessWithSpacing;
                lineLength = nextLineLength;
            }
        }
        int totalLength;
        int thicknessPaddingStart;
        int thicknessPaddingEnd;
        // For rows the cross-axis padding is top plus bottom, and for columns it is left plus
        // right. Only the sum is used.
        if (this.orientation == 0) {
            totalLength = maxLineLength + (getPaddingLeft() + getPaddingRight());
            thicknessPaddingStart = getPaddingBottom();
            thicknessPaddingEnd = getPaddingTop();
        } else {
            totalLength = maxLineLength + (getPaddingBottom() + getPaddingTop());
            thicknessPaddingStart = getPaddingLeft();
            thicknessPaddingEnd = getPaddingRight();
        }
        int thickness = totalThickness + (thicknessPaddingStart + thicknessPaddingEnd);
        if (this.orientation == 0) {
            // resolveSize returns the spec size under EXACTLY, the smaller of the two under
            // AT_MOST, and the computed size under UNSPECIFIED.
            setMeasuredDimension(ViewGroup.resolveSize(totalLength, widthMeasureSpec), ViewGroup.resolveSize(thickness, heightMeasureSpec));
        } else {
            setMeasuredDimension(ViewGroup.resolveSize(thickness, widthMeasureSpec), ViewGroup.resolveSize(totalLength, heightMeasureSpec));
        }
    }
}
