/*
 * Gives the ad cards one shared instance for looking up colours and drawables. Each method passes
 * the caller's context straight to ColorUtils, so results follow that context's resources.
 */
package app.share.layout.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.share.theme.color.ColorUtils;

/**
 * Theme colours and drawables for the ad cards, resolved through the app's ColorUtils.
 */
public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();

    private ThemeColors() {
    }

    public int getColor(Context context, int colorRes) {
        return ColorUtils.getColor(context, colorRes);
    }

    public Drawable getDrawable(Context context, int drawableRes) {
        return ColorUtils.getDrawable(context, drawableRes);
    }

    /**
     * Returns the same drawable getDrawable would; nothing extra is built for the background.
     */
    public Drawable createBackground(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }
}
