/*
 * A GradientDrawable that keeps the raw colour values and stroke settings it was given, so
 * applyGradient can resolve them again through ColorUtils.getColor and reapply them. Each setter
 * records its input and applies it at once. applyGradient rebuilds fill and stroke from the stored
 * values alone.
 */
package ad.video.player;

import android.graphics.drawable.GradientDrawable;

import app.share.theme.color.ColorUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GradientColorDrawable extends GradientDrawable {
  public List<Integer> colors = new ArrayList<>();
  public int strokeColor;
  public int strokeWidth;

  public final void applyGradient() {
    int width = this.strokeWidth;
    // The stroke is reapplied only when the stored width and colour are both above 0. Otherwise
    // the current stroke stays.
    if (width > 0) {
      int color = this.strokeColor;
      if (color > 0) {
        setStroke(width, ColorUtils.getColor(color));
      }
    }
    // One stored colour gives a solid fill and two or more give gradient colours. An empty list
    // leaves the fill unchanged.
    if (this.colors.size() == 1) {
      setColor(ColorUtils.getColor(this.colors.get(0).intValue()));
    } else if (this.colors.size() > 0) {
      Iterable<? extends Number> iterable = this.colors;
      Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (Number color : iterable) {
        arrayList.add(ColorUtils.getColor(color.intValue()));
      }
      setColors(CollectionsKt.toIntArray(arrayList));
    }
  }

  public final void setSolidColor(int color) {
    this.colors.clear();
    this.colors.add(Integer.valueOf(color));
    setColor(ColorUtils.getColor(color));
  }

  /**
   * Unlike applyGradient, this applies the stroke whatever the sign of width or colour.
   */
  public final void updateStroke(int width, int color) {
    this.strokeWidth = width;
    this.strokeColor = color;
    setStroke(width, ColorUtils.getColor(color));
  }

  public final void updateColors(int[] colorArray) {
    this.colors.clear();
    // A null array empties the stored colours but leaves the drawable's fill as it was, so a later
    // applyGradient sets no fill.
    if (colorArray != null) {
      for (int color : colorArray) {
        this.colors.add(Integer.valueOf(color));
      }
    }
    if (colorArray != null) {
      Collection arrayList = new ArrayList(colorArray.length);
      for (int color : colorArray) {
        arrayList.add(ColorUtils.getColor(Integer.valueOf(color).intValue()));
      }
      setColors(CollectionsKt.toIntArray(arrayList));
    }
  }
}
