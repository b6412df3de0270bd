/*
 * Draws a white panel that fills the whole view, with rounded top corners and square bottom
 * corners, then strokes a V-shaped arrow centered horizontally inside it. The constructor fixes
 * the paints, corner radii and arrow size once through initShape. onSizeChanged records the view
 * size and sizes bubbleRect to match, and onDraw depends on that for a visible panel. Unless the
 * parent gives an exact size, the view measures itself at no more than 100 px per side.
 */
package com.tencent.smtt.sdk.ui.dialog.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class ArrowBubbleView extends View {
    /**
     * Last size from onSizeChanged; both stay 0 until the first layout, so before that the arrow
     * is drawn around the origin.
     */
    public int viewWidth;
    public int viewHeight;
    public Paint strokePaint;
    public Paint fillPaint;
    public Path arrowPath;
    public Path bubblePath;
    public RectF bubbleRect;
    /**
     * Eight values, an x and y radius per corner in order top-left, top-right, bottom-right,
     * bottom-left; only the first four get cornerRadius, so the top corners are round and the
     * bottom ones square.
     */
    public float[] cornerRadii;
    public float arrowWidth;
    public float arrowHeight;

    public ArrowBubbleView(Context context, float cornerRadius, float arrowWidth, float arrowHeight) {
        super(context, null, 0);
        initShape(context, cornerRadius, arrowWidth, arrowHeight);
    }

    /**
     * EXACTLY uses the given size; AT_MOST caps the size at 100 px; UNSPECIFIED falls
     * back to 100 px.
     */
    private int measureSize(int measureSpec) {
        // For example, AT_MOST with 300 gives 100, AT_MOST with 60 gives 60, and EXACTLY with 300
        // gives 300.
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            return Math.min(100, size);
        }
        return 100;
    }

    /**
     * Rounds dp times screen density to the nearest pixel by adding 0.5 before truncating; with
     * density 3, 6 dp gives 18.5, truncated to 18.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    private void initShape(Context context, float cornerRadius, float arrowWidth, float arrowHeight) {
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        int color = Color.parseColor("#989DB4");
        // The stroke width is fixed at 6 dp whatever arrow size is passed in.
        float strokeWidth = dpToPx(context, 6.0F);
        this.strokePaint = new Paint();
        this.fillPaint = new Paint();
        this.fillPaint.setColor(Color.WHITE);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.strokePaint.setColor(color);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.bubbleRect = new RectF();
        this.cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0F, 0.0F, 0.0F, 0.0F};
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0.0F, 0.0F);
        canvas.rotate(0.0F);
        if (this.bubblePath == null) {
            this.bubblePath = new Path();
        }
        // The path object is reused across draws but rebuilt from bubbleRect each time, so a size
        // change shows on the next draw.
        this.bubblePath.reset();
        this.bubblePath.addRoundRect(this.bubbleRect, this.cornerRadii, Path.Direction.CCW);
        this.bubblePath.close();
        canvas.drawPath(this.bubblePath, this.fillPaint);
        // draw the two arrow strokes from the center point
        canvas.translate(this.viewWidth / 2.0F, this.viewHeight / 2.0F + this.arrowHeight / 2.0F);
        if (this.arrowPath == null) {
            this.arrowPath = new Path();
        }
        this.arrowPath.reset();
        // The apex sits at the shifted origin and both ends rise by arrowHeight / 2; with a 100 px
        // tall view and arrowHeight 20 the apex is at y 60 and the ends at y 50.
        this.arrowPath.moveTo(0.0F, 0.0F);
        this.arrowPath.lineTo(-this.arrowWidth / 2.0F, -this.arrowHeight / 2.0F);
        this.arrowPath.close();
        canvas.drawPath(this.arrowPath, this.strokePaint);
        this.arrowPath.reset();
        this.arrowPath.moveTo(0.0F, 0.0F);
        // Mirror of the first segment across the vertical axis, so the two strokes form a V that
        // opens upward.
        this.arrowPath.lineTo(this.arrowWidth / 2.0F, -this.arrowHeight / 2.0F);
        this.arrowPath.close();
        canvas.drawPath(this.arrowPath, this.strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size super computed with measureSize applied to each axis separately.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        // Until this runs bubbleRect is empty, so onDraw fills nothing and only the arrow shows.
        this.bubbleRect.left = 0.0F;
        this.bubbleRect.top = 0.0F;
        this.bubbleRect.right = this.viewWidth;
        this.bubbleRect.bottom = this.viewHeight;
    }

}
