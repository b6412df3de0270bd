/*
 * Switches an activity's window to edge-to-edge drawing by setting decor system UI flags and
 * clearing the status bar color; it keeps no state, so setup can be called for any number of
 * activities.
 */
package app.modules.search.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Screen setup shared by the search pages that draw edge to edge (image search): the content is
 * laid out under a transparent status bar.
 */
public final class ActivityHelper {
    public static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {
    }

    public final void setup(Activity activity) {
        Window window = activity.getWindow();
        // These flags change layout only: the status bar stays visible and content starts at the
        // very top, so views there need their own inset for the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The transparent color lets the content laid out under the bar show through it.
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
