/*
 * Stores colour resource ids next to the resolved colours. Each setter stores the id and applies
 * ColorUtils.getColor(id). refresh runs the setters again with the stored ids, and release makes
 * fill and stroke transparent and forgets them. A stored id of 0 means not set, so refresh and
 * release skip that part.
 */
package lib.base.ads.drawable;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.share.theme.color.ColorUtils;

/**
 * Rounded background of the ad cards whose fill, stroke or gradient are colour resources (resolved
 * with the app's theme, again on refresh()); release() lets go of them, leaving it transparent.
 */
public class RoundedGradientDrawable extends GradientDrawable {
    private int fillColorRes;
    private int strokeColorRes;
    private int strokeWidth;
    private int[] gradientColorRes;

    public void setFillColor(int colorRes) {
        fillColorRes = colorRes;
        setColor(ColorUtils.getColor(colorRes));
    }

    public void setStrokeRes(int widthPx, int colorRes) {
        strokeWidth = widthPx;
        strokeColorRes = colorRes;
        setStroke(widthPx, ColorUtils.getColor(colorRes));
    }

    public void setSolidColor(int colorRes) {
        setFillColor(colorRes);
    }

    public void setStrokeColorRes(int widthPx, int colorRes) {
        setStrokeRes(widthPx, colorRes);
    }

    /**
     * The width is rounded to whole pixels: 1.5f becomes 2 and 0.4f becomes 0.
     */
    public void setStrokeColorRes(float widthPx, int colorRes) {
        setStrokeRes(Math.round(widthPx), colorRes);
    }

    /** A gradient through the colour resources (in the drawable's orientation). */
    public void setGradientColors(int[] colorRes) {
        // The array is cloned, so later changes to the caller's array do not change what refresh
        // applies again.
        gradientColorRes = colorRes.clone();
        int[] colors = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) {
            colors[i] = ColorUtils.getColor(colorRes[i]);
        }
        setColors(colors);
    }

    /** After a theme change: the colour resources are resolved again. */
    public void refresh() {
        // The gradient is applied after the fill, so when both are stored the gradient is set
        // last.
        if (fillColorRes != 0) {
            setFillColor(fillColorRes);
        }
        if (strokeColorRes != 0) {
            setStrokeRes(strokeWidth, strokeColorRes);
        }
        if (gradientColorRes != null) {
            setGradientColors(gradientColorRes);
        }
    }

    public void release() {
        if (fillColorRes != 0) {
            setColor(Color.TRANSPARENT);
        }
        if (strokeColorRes != 0) {
            setStroke(strokeWidth, Color.TRANSPARENT);
        }
        // gradientColorRes is kept, so a refresh after release applies the gradient again but not
        // the fill or the stroke.
        fillColorRes = 0;
        strokeColorRes = 0;
    }
}
