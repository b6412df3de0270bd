/*
 * Checks that the number font ships at the root of the assets and builds a styled Typeface from it
 * through FontLoader.
 */
package app.core.fonts.typeface;

import android.content.Context;
import android.graphics.Typeface;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.IOException;
import java.util.Arrays;

import app.core.ui.font.FontLoader;

/** The app's number font (BEBAS.ttf in the assets) for counts on cards. */
public final class TypefaceUtils {
    public static final String NUMBER_FONT = "BEBAS.ttf";

    private TypefaceUtils() {
    }

    /** Whether the number font ships in the assets. */
    public static Boolean getFontAvailable() {
        try {
            // list("") names only the top level of the assets, so a copy of the font in a
            // subfolder counts as missing.
            String[] assets = XYUtilsCenter.getApp().getAssets().list("");
            return assets != null && Arrays.asList(assets).contains(NUMBER_FONT);
        } catch (IOException | RuntimeException e) {
            // Any IOException or RuntimeException on the way gives false instead of propagating.
            return false;
        }
    }

    /** The number font in the given style (Typeface.BOLD ...). */
    public static Typeface getTypeface(Context context, int style) {
        return Typeface.create(FontLoader.getTypeface(NUMBER_FONT, context), style);
    }
}
