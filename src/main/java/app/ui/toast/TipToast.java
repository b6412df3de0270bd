/*
 * Suppresses repeats of the same message: showToast runs action for new content, and tipAction
 * when the same content comes back within 4000 ms of the last shown time.
 */
package app.ui.toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TipToast {
    public static final TipToast INSTANCE = new TipToast();
    public static long lastShownTime;
    public static String lastContent = "";
    public static String pendingText = "";

    public final void showToast(String content, Function0<Unit> action, Function0<Unit> tipAction) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(tipAction, "tipAction");
        long now = System.currentTimeMillis();
        long lastTime = lastShownTime;
        boolean isSame = Intrinsics.areEqual(lastContent, content);
        // The same content again within 4 seconds runs tipAction instead of action.
        if (isSame && now - lastTime <= 4000) {
            tipAction.invoke();
            return;
        }
        // Only this path updates lastShownTime, so repeats do not extend the window. Shown at
        // 10000, a repeat at 13000 runs tipAction, and another at 14500 runs action because 4500
        // exceeds 4000. This path also clears pendingText.
        action.invoke();
        pendingText = "";
        lastShownTime = now;
        lastContent = content;
    }

    public final String getPendingText() {
        return pendingText;
    }

    public final void setPendingText(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        pendingText = str;
    }

    /**
     * Clears the remembered content and time, so the next showToast runs action.
     */
    public final void reset() {
        pendingText = "";
        lastContent = "";
        lastShownTime = 0;
    }
}
