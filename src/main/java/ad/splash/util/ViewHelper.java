/*
 * Layout and tint helpers for the splash views: a half-width column size, the natural size of a
 * text view, and recolouring of vector paths loaded through the theme skin manager.
 */
package ad.splash.util;

import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.utils.screen.ScreenUtils;
import app.core.theme.DarkModeUtils;
import app.module.theme.skin.svg.SvgLoader;

import com.lorvodex.xhstheme.skin.svg.XYThemeVectorDrawable.VectorPath;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    /**
     * Screen width less a 15dp gap, halved and truncated. On a 1080 px screen where 15dp is 45 px:
     * (1080 - 45) / 2 = 517.5, so 517.
     */
    public final int getHalfScreenWidth() {
        return (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15.0f)) / 2.0f);
    }

    /**
     * Both specs use mode UNSPECIFIED, so this is the text's natural size with no parent
     * limits. It overwrites the view's measured size until its next layout pass.
     */
    public final int measureTextHeight(@NotNull TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    public final void applyPathColor(@NotNull ImageView imageView, int drawableRes, int color) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        // Colour 0 or resource -1 counts as unset, and the image is left as it is.
        if (color == 0 || drawableRes == -1) {
            return;
        }
        SvgLoader svgLoader = new SvgLoader(DarkModeUtils.getSkinManager(), drawableRes, imageView);
        // Tint the vector paths named path1..path9, stopping at the first missing one
        for (int index = 1; index < 10; index++) {
            VectorPath path = svgLoader.findPath("path" + index);
            if (path != null) {
                path.setFillColor(color);
            }
            // At most nine paths are tinted, and any path after the first gap in the numbering is
            // never reached.
            if (path == null) {
                return;
            }
        }
    }

    /**
     * Measures the same way as measureTextHeight and has the same effect on the view's measured
     * size.
     */
    public final int measureTextWidth(@NotNull TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredWidth();
    }
}
