/*
 * Reads a vector drawable's XML resource into a list of paths with fill colours, and draws them
 * scaled to its bounds without the platform's vector inflation. The constructor parses once,
 * findPath hands out a path by name, and changing a path's colour through VectorPath redraws the
 * drawable. The drawable's alpha multiplies each path's own alpha.
 */
package com.lorvodex.xhstheme.skin.svg;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A vector icon (a <vector> drawable resource) whose named paths can be recoloured one by one.
 */
public class XYThemeVectorDrawable extends Drawable {
    /**
     * The android attribute namespace used for every attribute read below.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** One named path of the icon and its fill colour. */
    public final class VectorPath {
        public final String name;
        final Path path;
        int fillColor;

        VectorPath(String name, Path path, int fillColor) {
            this.name = name;
            this.path = path;
            this.fillColor = fillColor;
        }

        public void setFillColor(int color) {
            fillColor = color;
            invalidateSelf();
        }
    }

    private final List<VectorPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The 24 by 24 viewport stays when the vector tag gives no size.
     */
    private float viewportWidth = 24f;
    private float viewportHeight = 24f;
    private int alpha = 255;

    public XYThemeVectorDrawable(Resources resources, int drawableRes) {
        try (XmlResourceParser parser = resources.getXml(drawableRes)) {
            // Only vector and path start tags are read; groups and other tags are passed over.
            // Paths keep document order, which is also drawing order.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", viewportWidth);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", viewportHeight);
                } else if ("path".equals(parser.getName())) {
                    String data = parser.getAttributeValue(ANDROID, "pathData");
                    // A path without fillColor is black.
                    int color = parser.getAttributeIntValue(ANDROID, "fillColor", Color.BLACK);
                    paths.add(new VectorPath(parser.getAttributeValue(ANDROID, "name"), PathParser.createPathFromPathData(data), color));
                }
            }
        } catch (Exception e) {
            // Any failure while reading or parsing, such as an unreadable resource or bad path
            // data, comes out as IllegalArgumentException with the resource id.
            throw new IllegalArgumentException("not a vector drawable: " + drawableRes, e);
        }
    }

    /** The path of that name, or null. */
    public VectorPath findPath(String name) {
        // A null name makes equals throw and unnamed paths never match; with repeated names the
        // first one wins.
        for (VectorPath path : paths) {
            if (name.equals(path.name)) {
                return path;
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Matrix matrix = new Matrix();
        // Maps viewport units to pixels: a 24-unit viewport drawn in 48 by 48 bounds scales by 2,
        // then shifts to the bounds' corner.
        matrix.setScale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        matrix.postTranslate(bounds.left, bounds.top);
        // One scratch path is reused, and transform writes each path's mapped copy into it,
        // replacing the previous one.
        Path scaled = new Path();
        for (VectorPath path : paths) {
            path.path.transform(matrix, scaled);
            paint.setColor(path.fillColor);
            // Combines both alphas after setColor: a path alpha of 128 at drawable alpha 128
            // paints at 64, while drawable alpha 255 leaves the path's own.
            paint.setAlpha(Color.alpha(path.fillColor) * alpha / 255);
            canvas.drawPath(scaled, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // draw sets the paint's alpha itself on each path, so the stored field is what takes
        // effect.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, since the paths need not cover the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
