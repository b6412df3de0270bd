/*
 * Fills a rounded rectangle with a single color, and each corner can have its own radius. The
 * rectangle sits at the origin and takes its size from setRectSize rather than from the drawable's
 * bounds. It stays zero-sized until setRectSize is called.
 */
package com.tencent.smtt.sdk.ui.dialog.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable
{
  public float topLeftRadius;
  public float topRightRadius;
  public float bottomLeftRadius;
  public float bottomRightRadius;
  public Paint paint;
  public RectF rect;
  public Path clipPath;
  
  /**
   * Radii are passed clockwise from top-left, which differs from the order the fields are declared
   * in.
   */
  public RoundRectDrawable(int color, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius)
  {
    this.topLeftRadius = topLeftRadius;
    this.topRightRadius = topRightRadius;
    this.bottomRightRadius = bottomRightRadius;
    this.bottomLeftRadius = bottomLeftRadius;
    this.paint = new Paint();
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
    this.paint.setColor(color);
    this.rect = new RectF();
  }
  
  public void setRectSize(int width, int height)
  {
    this.rect.left = 0.0F;
    this.rect.top = 0.0F;
    this.rect.right = width;
    this.rect.bottom = height;
  }
  
  @Override
  public void draw(Canvas canvas)
  {
    if (this.clipPath == null) {
      this.clipPath = new Path();
    }
    this.clipPath.reset();
    // Each corner gets its radius as both x and y, so corners are circular; the array order is
    // top-left, top-right, bottom-right, bottom-left.
    this.clipPath.addRoundRect(this.rect, new float[] { this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius, this.bottomLeftRadius }, Path.Direction.CCW);
    this.clipPath.close();
    canvas.drawPath(this.clipPath, this.paint);
  }
  
  public int getOpacity()
  {
    return -3;
  }
  
  @Override
  public void setAlpha(int alpha)
  {
    // Replaces the alpha of the color given at construction; invalidateSelf asks the drawable's
    // callback, such as its hosting view, to redraw.
    this.paint.setAlpha(alpha);
    invalidateSelf();
  }
  
  @Override
  public void setColorFilter(ColorFilter colorFilter)
  {
    this.paint.setColorFilter(colorFilter);
    invalidateSelf();
  }
}
