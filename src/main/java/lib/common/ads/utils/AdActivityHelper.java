/*
 * A stateless singleton: beforeCreate sets the window's no-title feature and its full-screen flag.
 */
package lib.common.ads.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Prepares an ad screen's window before it is created: no title, full screen. */
public final class AdActivityHelper {

    public static final AdActivityHelper INSTANCE = new AdActivityHelper();

    private AdActivityHelper() {
    }

    public final void beforeCreate(Activity activity) {
        Window window = activity.getWindow();
        // Android throws if a feature is requested after the content view is set, so this has to
        // run before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
