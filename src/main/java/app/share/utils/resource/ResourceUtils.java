/*
 * Static lookups that always need the caller's context; results follow that context's
 * configuration, such as its theme.
 */
package app.share.utils.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Strings, colors and drawables of the given context's resources. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    /**
     * ContextCompat resolves the color against the context's theme on platforms that support it.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
