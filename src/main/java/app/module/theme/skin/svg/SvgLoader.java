/*
 * Builds a recolourable vector drawable from the skin's resources and sets it into the view. The
 * drawable is kept, so paths found later belong to the one the view shows.
 */
package app.module.theme.skin.svg;

import android.content.res.Resources;
import android.widget.ImageView;

import com.lorvodex.xhstheme.skin.svg.XYThemeVectorDrawable;

/**
 * Shows a vector icon of the skin's resources in an image view, so that its named paths can be
 * recoloured (findPath).
 */
public final class SvgLoader {
    private final XYThemeVectorDrawable drawable;

    public SvgLoader(Resources skin, int drawableRes, ImageView imageView) {
        drawable = new XYThemeVectorDrawable(skin, drawableRes);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Looks up the path by name in that same drawable, so changes made to it show in the view.
     */
    public XYThemeVectorDrawable.VectorPath findPath(String name) {
        return drawable.findPath(name);
    }
}
