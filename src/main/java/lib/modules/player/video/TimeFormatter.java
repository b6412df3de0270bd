/*
 * Shared formatter that turns minutes and seconds into a zero-padded clock string.
 */
package lib.modules.player.video;

import java.util.Locale;

/** Formats a play time as two-digit minutes and seconds, e.g. (1, 5) as "01:05". */
public final class TimeFormatter {
    public static final Formatter formatter = new Formatter();

    private TimeFormatter() {
    }

    public static final class Formatter {
        public String format(long minutes, long seconds) {
            // Locale.US keeps ASCII digits. Values above 99 just print wider: (125, 7) gives
            // "125:07".
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
    }
}
