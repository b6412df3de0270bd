/*
 * Each method passes its arguments unchanged to the ColorUtils method of the same name and returns
 * its result. All the behavior lives in ColorUtils, including how the night color is chosen for a
 * tint. The private constructor keeps the class static-only.
 */
package app.common.theme.res;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.share.theme.color.ColorUtils;

/** The application's theme colors and drawables (see ColorUtils). */
public final class ThemeResources {
    private ThemeResources() {
    }

    public static int getColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ColorUtils.getDrawable(drawableRes);
    }

    public static ColorDrawable getColorDrawable(int colorRes) {
        return ColorUtils.getColorDrawable(colorRes);
    }

    public static void setTintedImage(ImageView imageView, int drawableRes, int colorRes, int nightColorRes) {
        ColorUtils.setTintedImage(imageView, drawableRes, colorRes, nightColorRes);
    }
}
