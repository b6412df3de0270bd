/*
 * A stateless singleton of formatting helpers whose number formats use Locale.US, so the decimal
 * mark is always a dot. In the $default statics, a set bit 2 makes upperCase fall back to false.
 */
package lib.common.live.util;

import java.util.Locale;

import app.core.live.utils.FansTextFormatter;

/**
 * Text of the live end screen's figures: a duration as h:mm:ss, counts and amounts in ten
 * thousands above 9999 (12345 gives "1.2w", or "1.2W" upper-cased), a score with one decimal.
 */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    private TextFormatter() {
    }

    /** 3723000 ms gives "1:02:03". */
    public final String formatDuration(long millis) {
        // Negative durations clamp to 0, and hours are not capped, so 100 hours gives "100:00:00".
        long seconds = Math.max(0L, millis / 1000);
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** 9999 gives "9999", 12345 gives "1.2万". */
    public final String formatCount(int count) {
        return FansTextFormatter.INSTANCE.formatCount(count);
    }

    public final String formatNumber(int number, boolean upperCase) {
        // Values below 10000, negative ones included, are printed as they are.
        if (number < 10000) {
            return String.valueOf(number);
        }
        // 10000 gives "1w" once the ".0" is trimmed, and 99999 rounds to "10.0", giving "10w".
        return trimZero(String.format(Locale.US, "%.1f", number / 10000.0)) + (upperCase ? "W" : "w");
    }

    public static String formatNumber$default(TextFormatter formatter, int number, boolean upperCase, int mask, Object marker) {
        return formatter.formatNumber(number, (mask & 2) != 0 ? false : upperCase);
    }

    public final String formatAmount(int amount, boolean upperCase) {
        return formatNumber(amount, upperCase);
    }

    public static String formatAmount$default(TextFormatter formatter, int amount, boolean upperCase, int mask, Object marker) {
        return formatter.formatAmount(amount, (mask & 2) != 0 ? false : upperCase);
    }

    /** Keeps at most maxLength characters, with "…" in place of the rest; null gives "". */
    public final String formatText(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        // Counts UTF-16 chars, so a 5-char text with maxLength 3 keeps 3 chars and adds the
        // ellipsis.
        return text.length() <= maxLength ? text : text.substring(0, maxLength) + "\u2026";
    }

    /** 12.0f gives "12", 3.25f gives "3.3". */
    public final String formatScore(float score) {
        return trimZero(String.format(Locale.US, "%.1f", score));
    }

    private static String trimZero(String text) {
        // Only a trailing ".0" is cut: "10.0" gives "10", while "1.5" stays.
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
