/*
 * Replaces a text view's typeface with the app family, either keeping the style of the current
 * typeface or forcing bold; a null view is ignored. The alias methods all lead to applyFont, and
 * every path ends in setFont, which builds the typeface with Typeface.create.
 */
package app.modules.theme.font;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the app's font on text views. A view keeps the style (bold or regular) that its paint has
 * when the font is applied, so callers set the style first and apply the font after it.
 */
public final class FontUtils {
    /** The family the app's texts are drawn in. */
    private static final Typeface APP_FAMILY = Typeface.DEFAULT;

    private FontUtils() {
    }

    public static void applyFont(TextView view) {
        if (view == null) {
            return;
        }
        Typeface current = view.getTypeface();
        // The style is read from the current typeface, so a view made bold before this call stays
        // bold; a view with no typeface gets NORMAL.
        setFont(view, current != null ? current.getStyle() : Typeface.NORMAL);
    }

    /**
     * This method and the two below it call applyFont unchanged, so each behaves exactly like it.
     */
    public static void applyTypeface(TextView view) {
        applyFont(view);
    }

    public static void setupFont(TextView view) {
        applyFont(view);
    }

    public static void a(TextView view) {
        applyFont(view);
    }

    /** The app's font in bold. */
    public static void applyBold(TextView view) {
        if (view != null) {
            setFont(view, Typeface.BOLD);
        }
    }

    private static void setFont(TextView view, int style) {
        // A new typeface is built on every call from the family and the style bits.
        view.setTypeface(Typeface.create(APP_FAMILY, style));
    }
}
