/*
 * ConstraintLayout that clips its children to a rounded rectangle inset by its padding. The radii
 * come from XML attributes, with an 8dp uniform default and per-corner values of 0. onSizeChanged
 * rebuilds the clip path, and dispatchDraw applies it before the children are drawn. If any
 * per-corner radius is non-zero, the four corner values are used and any corner left at 0 stays
 * square; otherwise the uniform radius rounds every corner.
 */
package com.lorvodex.lanbevio.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvodex.lanbevio.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LanbevioRoundConstraintLayout extends ConstraintLayout {
   /**
    * Corner radii are in pixels; 0 counts as unset.
    */
   public int bottomLeftRadius;
   public int bottomRightRadius;
   /**
    * Rebuilt only in onSizeChanged, so radius changes show after the next size change.
    */
   public final Path clipPath;
   public int radius;
   public int topLeftRadius;
   public int topRightRadius;

   public LanbevioRoundConstraintLayout(Context context) {
      // Mask 6 selects the defaults for both attrs (null) and defStyleAttr (0).
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public LanbevioRoundConstraintLayout(Context context, AttributeSet attrs) {
      // Mask 4 selects only the defStyleAttr default of 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public LanbevioRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.clipPath = new Path();
      float defaultRadiusDp = (float)8;
      Resources systemResources = Resources.getSystem();
      // Converts 8dp to pixels with system metrics, for example 24px at density 3.0; the XML
      // radius attribute below can override it.
      this.radius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultRadiusDp, systemResources.getDisplayMetrics());
      if (attrs != null) {
         TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LanbevioRoundConstraintLayout);
         this.radius = array.getDimensionPixelSize(R.styleable.LanbevioRoundConstraintLayout_LanbevioFrameRoundRadius, this.radius);
         this.topLeftRadius = array.getDimensionPixelSize(R.styleable.LanbevioRoundConstraintLayout_LanbevioFrameTopLeftRoundRadius, this.topLeftRadius);
         this.topRightRadius = array.getDimensionPixelSize(R.styleable.LanbevioRoundConstraintLayout_LanbevioFrameTopRightRoundRadius, this.topRightRadius);
         this.bottomLeftRadius = array.getDimensionPixelSize(R.styleable.LanbevioRoundConstraintLayout_LanbevioFrameBottomLeftRoundRadius, this.bottomLeftRadius);
         this.bottomRightRadius = array.getDimensionPixelSize(R.styleable.LanbevioRoundConstraintLayout_LanbevioFrameBottomRightRoundRadius, this.bottomRightRadius);
         // The TypedArray must be recycled after reading.
         array.recycle();
      }

   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      if (canvas != null) {
         // Clipping comes before super.dispatchDraw, so everything the children draw is cut to the
         // path.
         canvas.clipPath(this.clipPath);
      }

      super.dispatchDraw(canvas);
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.clipPath.reset();
      // One radius for all corners unless any corner radius is set
      if (this.topLeftRadius == 0 && this.topRightRadius == 0 && this.bottomLeftRadius == 0 && this.bottomRightRadius == 0) {
         float uniformRadius = (float)this.radius;
         // The rectangle is inset by the padding: with w=100 and 10px left and right padding it
         // spans x from 10 to 90.
         this.clipPath.addRoundRect(new RectF((float)this.getPaddingLeft(), (float)this.getPaddingTop(), (float)w - (float)this.getPaddingRight(), (float)h - (float)this.getPaddingBottom()), uniformRadius, uniformRadius, Path.Direction.CW);
      } else {
         float topLeft = (float)this.topLeftRadius;
         float topRight = (float)this.topRightRadius;
         float bottomLeft = (float)this.bottomLeftRadius;
         float bottomRight = (float)this.bottomRightRadius;
         Path path = this.clipPath;
         RectF rect = new RectF((float)this.getPaddingLeft(), (float)this.getPaddingTop(), (float)w - (float)this.getPaddingRight(), (float)h - (float)this.getPaddingBottom());
         Path.Direction direction = Path.Direction.CW;
         // Path expects x,y radius pairs in the order top-left, top-right, bottom-right,
         // bottom-left; with only topLeftRadius=16, just the top-left corner is rounded.
         float[] radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
         path.addRoundRect(rect, radii, direction);
      }
   }

   /**
    * Converts dp to pixels but does not rebuild the path; the value applies at the next
    * onSizeChanged, and only while every corner radius is 0.
    */
   public final void setRadius(float value) {
      Resources systemResources = Resources.getSystem();
      this.radius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, systemResources.getDisplayMetrics());
   }

   // Fills in the default arguments whose bits are set in mask
   public LanbevioRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0 before calling the
      // three-argument constructor.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }
}
