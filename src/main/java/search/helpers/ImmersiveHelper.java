/*
 * Switches an activity's window to a full-screen, edge-to-edge style by setting decor view UI
 * visibility and window flags. On newer API levels only, it also clears the status bar colour and
 * sets the display cutout mode.
 */
package search.helpers;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class ImmersiveHelper {
    public static final ImmersiveHelper INSTANCE = new ImmersiveHelper();

    private ImmersiveHelper() {
    }

    public final void applyImmersiveMode(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        activity.getWindow().addFlags(1024);
        activity.getWindow().addFlags(67108864);
        // setStatusBarColor exists only from API 21 and layoutInDisplayCutoutMode only from API
        // 28, hence the two version checks. A colour of 0 has zero alpha, so the status bar
        // becomes transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(Integer.MIN_VALUE);
            Window window = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            window.setStatusBarColor(0);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Window window2 = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window2, "activity.window");
            window2.getAttributes().layoutInDisplayCutoutMode = 1;
        }
    }
}
