/*
 * Reads the system display metrics for screen size and dip-to-pixel conversion, and offers several
 * aliases over those same two calculations. It also posts delayed work to the main thread.
 */
package lib.core.utils.screen;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

/** Screen size and dp conversion from the system display metrics. */
public final class ScreenUtils {
    /**
     * The handler is bound to the main looper, so postDelayed runs its runnables on the main
     * thread whichever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        // Read afresh on each call from the system resources, not from an app context.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int b() {
        return getScreenWidth();
    }

    /** Dips to pixels, rounded to the nearest pixel. */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 15 dp is 22.5
        // px, plus 0.5 gives 23.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int a(float dp) {
        return dpToPx(dp);
    }

    /** Width of one card in the two-column feed: half the screen after a 15 dp gap. */
    public static int getCardWidth() {
        // On a 1080 px wide screen at density 3: (1080 - 45) / 2 = 517.5, which is cast down to
        // 517.
        return (int) ((getScreenWidth() - dpToPx(15.0f)) / 2.0f);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
