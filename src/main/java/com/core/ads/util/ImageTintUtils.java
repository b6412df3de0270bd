/*
 * Loads a drawable resource, tints a private copy and sets it on the view; a resource that yields
 * no drawable leaves the view as it was.
 */
package com.core.ads.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Shows a drawable in an ImageView tinted with one colour. */
public final class ImageTintUtils {

    private ImageTintUtils() {
    }

    public static void setTintedImage(ImageView view, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable == null) {
            return;
        }
        // mutate gives this drawable its own state, so the tint doesn't spread to other uses of
        // the same resource.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        view.setImageDrawable(tinted);
    }
}
