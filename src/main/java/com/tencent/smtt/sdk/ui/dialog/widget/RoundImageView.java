/*
 * Draws its image scaled to cover the view and cut to a rounded rectangle, then strokes a 1 px
 * rounded border on top. onDraw renders the drawable into an offscreen bitmap and keeps only the
 * part under a rounded mask bitmap, using DST_IN compositing. It caches the result through a weak
 * reference so later draws can reuse it. invalidate drops the cache and recycles the mask;
 * onSizeChanged insets the border rect and calls invalidate, so the next draw rebuilds both at the
 * new size.
 */
package com.tencent.smtt.sdk.ui.dialog.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.smtt.sdk.ui.dialog.PageContract;

import java.lang.ref.WeakReference;

public class RoundImageView extends ImageView {
  public Paint borderPaint;
  public Path borderPath;
  public float[] radii;
  public RectF borderRect;
  public float radius;
  public int borderColor = Color.parseColor("#eaeaea");
  /**
   * DST_IN keeps destination pixels scaled by the source alpha, so drawing the opaque mask onto
   * the image erases everything outside the rounded rectangle.
   */
  public Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  public Bitmap maskBitmap;
  /**
   * Weak, so the garbage collector may reclaim the rendered bitmap; onDraw then renders it again.
   */
  public WeakReference<Bitmap> cachedBitmapRef;

  public RoundImageView(Context context) {
    this(context, null);
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.borderPaint = new Paint();
    this.borderPaint.setAntiAlias(true);
    this.borderPath = new Path();
    this.radii = new float[8];
    this.borderRect = new RectF();
    // All eight radii get this same value, which createMaskBitmap also uses, so the border's
    // corners follow the mask's edge.
    this.radius = PageContract.dpToPx(context, 16.46F);
    int i = 0;
    while (i < this.radii.length) {
      this.radii[i] = this.radius;
      i += 1;
    }
  }

  /**
   * Returns an opaque black rounded rectangle on a transparent bitmap the size of the view, or
   * null if creating the bitmap throws, as it does at zero width or height; if the drawing step
   * fails instead, the bitmap is still returned.
   */
  private Bitmap createMaskBitmap() {
    Bitmap result = null;
    Bitmap bitmap;
    try {
      bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
      result = bitmap;
      Canvas canvas = new Canvas(bitmap);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.BLACK);
      canvas.drawRoundRect(new RectF(0.0F, 0.0F, getWidth(), getHeight()), this.radius, this.radius, paint);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Resets the path because drawBorder adds to it, and sets width, color and style on every draw
   * because onDraw's reset of this shared paint clears them.
   */
  private void applyBorderStyle(int strokeWidth, int color) {
    this.borderPath.reset();
    this.borderPaint.setStrokeWidth(strokeWidth);
    this.borderPaint.setColor(color);
    this.borderPaint.setStyle(Paint.Style.STROKE);
  }

  private void drawBorder(Canvas canvas, int strokeWidth, int color, RectF rect, float[] cornerRadii) {
    applyBorderStyle(strokeWidth, color);
    this.borderPath.addRoundRect(rect, cornerRadii, Path.Direction.CCW);
    canvas.drawPath(this.borderPath, this.borderPaint);
  }

  @Override
  public void invalidate() {
    // Clearing the cache here means that any invalidate, not only a size change, makes the next
    // draw render again and rebuild the mask.
    this.cachedBitmapRef = null;
    if (this.maskBitmap != null) {
      this.maskBitmap.recycle();
      this.maskBitmap = null;
    }
    super.invalidate();
  }

  @Override
  @SuppressLint("DrawAllocation")
  public void onDraw(Canvas canvas) {
    Bitmap bitmap;
    // A cached bitmap is reused only while it is still referenced and not recycled.
    if (this.cachedBitmapRef == null) {
      bitmap = null;
    } else {
      bitmap = (Bitmap) this.cachedBitmapRef.get();
    }
    if ((bitmap != null) && (!bitmap.isRecycled())) {
      // Clears any transfer mode left on the shared paint so the cached bitmap is drawn normally.
      this.borderPaint.setXfermode(null);
      canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.borderPaint);
    } else {
      Drawable drawable = getDrawable();
      // With no drawable nothing is rendered or cached, and only the border is drawn.
      if (drawable != null) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // scale the drawable so that it covers the whole view
        float scale = Math.max(getWidth() * 1.0F / intrinsicWidth, getHeight() * 1.0F / intrinsicHeight);
        // Bounds start at the top-left corner, so overflow is cut off on the right or bottom; a
        // 200x100 view with a 100x100 image gives scale max(2, 1) = 2, bounds 200x200, and the
        // lower half falls outside the bitmap.
        drawable.setBounds(0, 0, (int) (intrinsicWidth * scale), (int) (scale * intrinsicHeight));
        drawable.draw(bitmapCanvas);
        // The mask is built lazily and kept until invalidate recycles it, so renders at one size
        // share it.
        if ((this.maskBitmap == null) || (this.maskBitmap.isRecycled())) {
          this.maskBitmap = createMaskBitmap();
        }
        // keep only the part of the image inside the rounded mask
        this.borderPaint.reset();
        this.borderPaint.setFilterBitmap(false);
        this.borderPaint.setXfermode(this.maskXfermode);
        // If the mask could not be created, the image is drawn unmasked with square corners.
        if (this.maskBitmap != null) {
          bitmapCanvas.drawBitmap(this.maskBitmap, 0.0F, 0.0F, this.borderPaint);
        }
        this.borderPaint.setXfermode(null);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        this.cachedBitmapRef = new WeakReference<Bitmap>(bitmap);
      }
    }
    // Runs on every path, including when there is no drawable.
    drawBorder(canvas, 1, this.borderColor, this.borderRect, this.radii);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // The 1 px stroke is centered on the path, so a half-pixel inset keeps it inside the view; a
    // 100x50 view gives 0.5, 0.5 to 99.5, 49.5.
    this.borderRect.set(0.5F, 0.5F, width - 0.5F, height - 0.5F);
    invalidate();
  }

}
