/*
 * A button whose background is a rounded rectangle with four separate corner radii. The background
 * shows the fill color when enabled, a translucent version of it while pressed, and a fixed color
 * when disabled. updateBackground builds three RoundRectDrawable objects and a StateListDrawable
 * from the current fields. Because those drawables draw into their own rect rather than their
 * bounds, onLayout resizes each one to the laid-out size.
 */
package com.tencent.smtt.sdk.ui.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

public class RoundButton
extends Button
{
  public int fillColor;
  public int disabledColor;
  public float topLeftRadius;
  public float topRightRadius;
  public float bottomRightRadius;
  public float bottomLeftRadius;
  public RoundRectDrawable normalDrawable = null;
  public RoundRectDrawable pressedDrawable = null;
  public RoundRectDrawable disabledDrawable = null;
  
  public RoundButton(Context context, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius, int fillColor)
  {
    super(context);
    this.topLeftRadius = topLeftRadius;
    this.topRightRadius = topRightRadius;
    this.bottomRightRadius = bottomRightRadius;
    this.bottomLeftRadius = bottomLeftRadius;
    this.fillColor = fillColor;
    this.disabledColor = Color.parseColor("#D0D0D0");
    // At construction getWidth and getHeight are still 0, so the drawables start empty and get
    // their real size from onLayout.
    updateBackground();
  }
  
  public RoundButton(Context context, int radius, int fillColor)
  {
    // The int radius is widened to float and used for all four corners.
    this(context, radius, radius, radius, radius, fillColor);
  }
  
  /**
   * Builds all three drawables from the current fields, so a later change to fillColor,
   * disabledColor or a radius shows only after this is called again; each call also replaces the
   * background.
   */
  public void updateBackground()
  {
    this.normalDrawable = new RoundRectDrawable(this.fillColor, this.topLeftRadius, this.topRightRadius, this.bottomRightRadius, this.bottomLeftRadius);
    this.normalDrawable.setRectSize(getWidth(), getHeight());
    // pressed state: fill color with a fixed translucent alpha
    this.pressedDrawable = new RoundRectDrawable(0x50000000 | this.fillColor & 0xFFFFFF, this.topLeftRadius, this.topRightRadius, this.bottomRightRadius, this.bottomLeftRadius);
    this.pressedDrawable.setRectSize(getWidth(), getHeight());
    this.disabledDrawable = new RoundRectDrawable(this.disabledColor, this.topLeftRadius, this.topRightRadius, this.bottomRightRadius, this.bottomLeftRadius);
    this.disabledDrawable.setRectSize(getWidth(), getHeight());
    StateListDrawable stateListDrawable = new StateListDrawable();
    // All three lists use the same two state ids with different signs, where a negative id means
    // that state must be absent; StateListDrawable takes the first list that matches, and these
    // three cover every combination exactly once.
    stateListDrawable.addState(new int[] { 16842910, -16842919 }, this.normalDrawable);
    stateListDrawable.addState(new int[] { 16842910, 16842919 }, this.pressedDrawable);
    stateListDrawable.addState(new int[] { -16842910 }, this.disabledDrawable);
    setBackgroundDrawable(stateListDrawable);
  }
  
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    if (this.normalDrawable != null) {
      // right - left and bottom - top are the laid-out width and height.
      this.normalDrawable.setRectSize(right - left, bottom - top);
    }
    if (this.pressedDrawable != null) {
      this.pressedDrawable.setRectSize(right - left, bottom - top);
    }
    if (this.disabledDrawable != null) {
      this.disabledDrawable.setRectSize(right - left, bottom - top);
    }
  }
}
