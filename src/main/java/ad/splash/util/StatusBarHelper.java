/*
 * Puts an activity's window into fullscreen layout with a transparent status bar, adding the flags
 * that each API level supports.
 */
package ad.splash.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StatusBarHelper {
    public static final StatusBarHelper INSTANCE = new StatusBarHelper();

    public final void makeStatusBarTransparent(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "activity.window.decorView");
        decorView.setSystemUiVisibility(5894);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // From API 21 the window can draw the system bar background itself, which lets status bar
        // color 0, fully transparent, take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            window.setStatusBarColor(0);
        }
        // The display cutout mode field exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window2 = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window2, "activity.window");
            window2.getAttributes().layoutInDisplayCutoutMode = 1;
        }
    }
}
