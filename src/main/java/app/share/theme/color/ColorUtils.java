/*
 * Static helpers for reading resources and tinting icons. Every lookup goes through ContextCompat,
 * and the overloads without a context use the application from XYUtilsCenter instead. Tinting
 * loads a drawable, picks the day or night color and tints a mutated copy; every set or apply
 * method ends in setTintedImage.
 */
package app.share.theme.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorvodex.utils.XYUtilsCenter;

import app.core.theme.DarkModeUtils;
import app.core.utils.common.ColorParser;

/**
 * Colors, drawables and strings from resources (the application's when no context is given),
 * and icons tinted with a color resource. The tint methods take a night color resource as their
 * last argument, used in dark mode; 0 keeps the day color.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * With the application context, results follow the app-wide configuration, not an activity's
     * theme.
     */
    private static Context app() {
        return XYUtilsCenter.getApp();
    }

    public static int getColor(int colorRes) {
        return getColor(app(), colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * getCompatColor and resolveColor return exactly what getColor(context, colorRes) returns.
     */
    public static int getCompatColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return getDrawable(app(), drawableRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static ColorDrawable getColorDrawable(int colorRes) {
        return getColorDrawable(app(), colorRes);
    }

    public static ColorDrawable getColorDrawable(Context context, int colorRes) {
        // The color is read once here, so the drawable keeps that value through later
        // configuration changes.
        return new ColorDrawable(getColor(context, colorRes));
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    /** A malformed or empty color string gives transparent. */
    public static int parseColor(String color) {
        return ColorParser.parseColor(color, Color.TRANSPARENT);
    }

    /** The drawable, mutated and tinted with the color (the night color in dark mode). */
    public static Drawable getTintedDrawable(int drawableRes, int colorRes, int nightColorRes) {
        // On this path dark mode is checked against the application context.
        return getTintedDrawable(app(), drawableRes, colorRes, nightColorRes);
    }

    private static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes, int nightColorRes) {
        Drawable drawable = getDrawable(context, drawableRes);
        // A missing drawable gives null, so nothing is tinted and setTintedImage clears the view's
        // image.
        if (drawable == null) {
            return null;
        }
        // Dark mode is only consulted when a night color is given. Example: nightColorRes 0 in
        // dark mode still tints with colorRes.
        int res = nightColorRes != 0 && DarkModeUtils.isDarkMode(context) ? nightColorRes : colorRes;
        // mutate() gives the drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource; DrawableCompat.wrap lets the tint work on older API
        // levels too.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, getColor(context, res));
        return wrapped;
    }

    public static void setTintedImage(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        // A null view is ignored; otherwise the view's own context supplies resources and the dark
        // mode check.
        if (imageView != null) {
            imageView.setImageDrawable(getTintedDrawable(imageView.getContext(), drawableRes, colorRes, nightColorRes));
        }
    }

    /**
     * tintImage, setTintedDrawable, applyIcon, setColoredDrawable and setTint all forward
     * unchanged to setTintedImage.
     */
    public static void tintImage(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }

    public static void setTintedDrawable(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }

    public static void applyIcon(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }

    public static void setColoredDrawable(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }

    public static void setTint(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }
}
