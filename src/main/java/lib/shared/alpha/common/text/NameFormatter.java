/*
 * Shortens display names by Unicode code points. It has one shared instance and a ten-character
 * default.
 */
package lib.shared.alpha.common.text;

/**
 * A user's name as the live room's chat rows show it: at most maxLength characters (10 unless
 * told), a longer name cut and ended with "…"; no name gives "".
 */
public final class NameFormatter {
    public static final NameFormatter INSTANCE = new NameFormatter();

    private NameFormatter() {
    }

    public final String format(String name, int maxLength) {
        if (name == null) {
            return "";
        }
        // Counting code points keeps an emoji or other surrogate pair as one character, and such a
        // pair is never split.
        if (name.codePointCount(0, name.length()) <= maxLength) {
            return name;
        }
        // With maxLength 10, a 12-character name keeps its first 10 characters plus "…", 11
        // characters in all.
        return name.substring(0, name.offsetByCodePoints(0, maxLength)) + "…";
    }

    public final String format(String name) {
        return format(name, 10);
    }

    /** Kotlin's default-argument form: bit 2 of mask leaves maxLength at its default. */
    public static String format$default(NameFormatter formatter, String name, int maxLength, int mask, Object marker) {
        return formatter.format(name, (mask & 2) != 0 ? 10 : maxLength);
    }
}
