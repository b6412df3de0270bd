/*
 * Wraps the input method manager. Hiding needs only a window token, taken from the given view or,
 * for a window, from its focused view or else its decor view. Showing focuses the view first.
 */
package lib.common.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(View view) {
        if (view != null) {
            // Flags of 0 place no condition on the hide.
            imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, Window window) {
        View focus = window.getCurrentFocus();
        // With nothing focused, the decor view stands in, since every view of the window carries
        // the same token.
        View target = focus != null ? focus : window.getDecorView();
        imm(context).hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            hideSoftInput(activity, activity.getWindow());
        }
    }

    /** Focuses the view and opens the keyboard on it. */
    public static void showKeyboard(Context context, View view) {
        if (view != null) {
            // Focus is requested first because the input method serves the focused view.
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            view.requestFocus();
            imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
