/*
 * Static display helpers: the system status bar height, a fixed side padding in pixels, and a
 * window setup that draws an activity's content under a see-through status bar.
 */
package lib.common.widgets.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Display measures of the app's pages. */
public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    /** The status bar's height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the system has no such dimen, and that yields a height of
        // 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The side padding of page content: 15 dp. */
    public static int getHorizontalPadding(Context context) {
        // Converted with the screen density and truncated: at density 2.75, 15 dp is 41.25, so 41
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.getResources().getDisplayMetrics());
    }

    /**
     * Lets the activity's content run under a transparent status bar; the pages keep their top
     * clear with a view of getStatusBarHeight.
     */
    public static void applyTo(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status has to be off and bar backgrounds on, or setStatusBarColor has no
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORing keeps the flags already set; these two let content lay out behind the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
