/*
 * Every overload ends in show(CharSequence, int). There 0 means short and any other number means
 * long. Resource ids are turned into text through the application context first. In the forms that
 * take a mask, bit 2 means the duration was left out, so 0 is used. The Toast and marker arguments
 * are never read.
 */
package app.core.alpha.utils;

import com.lorvodex.utils.XYUtilsCenter;

import widgets.toast.ToastUtils;

/**
 * The live rooms' toast: shows text or a string resource for the given duration (0 short, 1 long).
 * INSTANCE, instance and companion name the same object; the (Toast, value, 0, 2, null) forms take
 * the default duration.
 */
public final class Toast {
    public static final Toast INSTANCE = new Toast();
    public static final Toast instance = INSTANCE;
    public static final Toast companion = INSTANCE;

    private Toast() {
    }

    public static void show(int resId) {
        show(resId, 0);
    }

    public static void show(int resId, int duration) {
        // Resolves the string on the application context, so no Activity is needed. An unknown id
        // throws from getString.
        show(XYUtilsCenter.getApp().getString(resId), duration);
    }

    public static void show(CharSequence text) {
        show(text, 0);
    }

    public static void show(CharSequence text, int duration) {
        // Any nonzero duration, such as 1 or 5, gives a long toast.
        ToastUtils.show(text, duration == 0 ? android.widget.Toast.LENGTH_SHORT : android.widget.Toast.LENGTH_LONG);
    }

    public static void show(Toast toast, int resId, int duration, int mask, Object marker) {
        // Mask 2 with duration 1 still shows a short toast; mask 0 with duration 1 shows a long
        // one.
        show(resId, (mask & 2) != 0 ? 0 : duration);
    }

    public static void show(Toast toast, CharSequence text, int duration, int mask, Object marker) {
        show(text, (mask & 2) != 0 ? 0 : duration);
    }

    /**
     * Same mask handling as the forms above; nothing else is added.
     */
    public static void show$default(Toast toast, int resId, int duration, int mask, Object marker) {
        show(toast, resId, duration, mask, marker);
    }

    public static void show$default(Toast toast, CharSequence text, int duration, int mask, Object marker) {
        show(toast, text, duration, mask, marker);
    }

    /**
     * Another name for the resource form that takes a mask.
     */
    public static void showToast(Toast toast, int resId, int duration, int mask, Object marker) {
        show(toast, resId, duration, mask, marker);
    }

    /**
     * showToast, showMessage and showText all show a short toast of the text.
     */
    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    /**
     * A short toast of the resource's text.
     */
    public static void showInfoToast(int resId) {
        show(resId);
    }
}
