/*
 * Trims the string, adds '#' if it is missing, then hands it to Color.parseColor. For example, "
 * 80FF0000 " becomes "#80FF0000" and parses with alpha 0x80.
 */
package app.core.utils.common;

import android.graphics.Color;
import android.text.TextUtils;

/** Parses color strings such as "#RRGGBB" or "#AARRGGBB" that come from the server. */
public final class ColorParser {
    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {
    }

    /** A null, empty or malformed string gives defaultColor; a missing leading '#' is added. */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        // Trimming comes before the '#' check, so a value with surrounding spaces and a leading
        // '#' still parses.
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
