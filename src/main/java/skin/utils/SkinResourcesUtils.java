/*
 * Static shortcuts: strings come from the application, while colours, drawables and tinting are
 * passed on to ColorUtils unchanged.
 */
package skin.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lorvodex.utils.XYUtilsCenter;

import app.share.theme.color.ColorUtils;

/** The application's themed resources (see ColorUtils for the tinted icons). */
public final class SkinResourcesUtils {
    private SkinResourcesUtils() {
    }

    public static String getString(int stringRes) {
        // Resolved through the application context rather than an Activity's.
        return XYUtilsCenter.getApp().getString(stringRes);
    }

    public static int getColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ColorUtils.getDrawable(drawableRes);
    }

    public static void setTintedImage(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        // Passes the day and night colour resources to ColorUtils as given.
        ColorUtils.setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }

    public static void setColoredDrawable(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        // Makes the very same ColorUtils call as setTintedImage, so the two methods give the same
        // result.
        ColorUtils.setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }
}
