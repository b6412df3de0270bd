/*
 * Shows toasts with the application context from XYUtilsCenter. Every entry point leads to
 * show(text, duration), which drops empty text and moves work to the main thread when called from
 * another thread. Resource ids are resolved to text first.
 */
package widgets.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvodex.utils.XYUtilsCenter;

/** Shows short (or long) toasts from text or a string resource, on the main thread. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        // The id is resolved with the application context, so an unknown id throws here.
        show(XYUtilsCenter.getApp().getString(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void a(CharSequence text) {
        // The same as show(text).
        show(text);
    }

    /** Empty or null text shows nothing. */
    public static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable showIt = () -> Toast.makeText(XYUtilsCenter.getApp(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            // A new main-looper Handler per call; the toast shows after the current main-thread
            // message.
            new Handler(Looper.getMainLooper()).post(showIt);
        }
    }
}
