/*
 * All visibility calls end in show(view, animate, duration) or hide(view, animate, duration), and
 * all click calls end in throttleClick(view, throttleMillis, action). The other names and the mask
 * forms only pick arguments and forward them. A null view makes every helper here do nothing, and
 * isTouchInside answers false. Show and hide both cancel the view's running property animation
 * first, so when they alternate quickly the last call wins. The throttle state lives in each
 * installed listener, so every view, and every new listener on the same view, starts unthrottled.
 */
package app.core.alpha.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View helpers of the live rooms: show and hide, optionally with a fade; click listeners that
 * drop a second click within the throttle window; delayed runs on the view's thread. In the
 * (…, mask, marker) forms, bit 1 of the mask takes the first optional argument (animate, or the
 * throttle window) at its default and bit 2 the second (the duration).
 */
public final class ViewAnimUtils {
    /** Default fade duration and click throttle window, in milliseconds. */
    public static final long DEFAULT_DURATION = 300L;
    /**
     * Used when bit 1 of a click mask is set, and by the click helpers that take no window.
     */
    public static final long DEFAULT_THROTTLE = 500L;

    private ViewAnimUtils() {
    }

    public static void show(View view) {
        show(view, false, DEFAULT_DURATION);
    }

    public static void show(View view, boolean animate, long duration) {
        if (view == null) {
            return;
        }
        // Cancelling first matters when a fade-out from hide is still running: the view's property
        // animator does not run an end action on cancel, so the pending switch to GONE is dropped
        // instead of hiding the view right after it was shown.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (animate) {
            // Starting from alpha 0 makes every animated show a full fade, even when the view was
            // already visible; with duration 300 the view goes from transparent to opaque over 300
            // ms.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(duration).start();
        } else {
            // Also undoes any partial alpha left by a fade that the cancel above cut short.
            view.setAlpha(1f);
        }
    }

    public static void show(View view, boolean animate, long duration, int mask, Object marker) {
        // Mask example: mask 1 forces animate to false and keeps the given duration, mask 2 keeps
        // animate but takes 300 ms, and mask 3 gives no animation and 300 ms.
        show(view, (mask & 1) == 0 && animate, (mask & 2) != 0 ? DEFAULT_DURATION : duration);
    }

    public static void show$default(View view, boolean animate, long duration, int mask, Object marker) {
        show(view, animate, duration, mask, marker);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void showView$default(View view, boolean animate, long duration, int mask, Object marker) {
        show(view, animate, duration, mask, marker);
    }

    public static void hide(View view) {
        hide(view, false, DEFAULT_DURATION);
    }

    public static void hide(View view, boolean animate, long duration) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        // Only a currently VISIBLE view fades; an INVISIBLE or already GONE view goes straight to
        // GONE, since a fade there would show nothing.
        if (animate && view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1 after hiding, so code that later sets the view VISIBLE
                // directly does not get a transparent view.
                view.setAlpha(1f);
            }).start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void hide(View view, boolean animate, long duration, int mask, Object marker) {
        hide(view, (mask & 1) == 0 && animate, (mask & 2) != 0 ? DEFAULT_DURATION : duration);
    }

    public static void hideView$default(View view, boolean animate, long duration, int mask, Object marker) {
        hide(view, animate, duration, mask, marker);
    }

    public static void fadeOut(View view) {
        hide(view, true, DEFAULT_DURATION);
    }

    public static void showIf(View view, boolean visible) {
        showIf(view, visible, false);
    }

    public static void showIf(View view, boolean visible, boolean animate) {
        if (visible) {
            show(view, animate, DEFAULT_DURATION);
        } else {
            hide(view, animate, DEFAULT_DURATION);
        }
    }

    public static void showIf(View view, boolean visible, boolean animate, int mask, Object marker) {
        // Only bit 2 is read here, the bit of animate in the (visible, animate) order, and visible
        // is always taken as given; with mask 2 and animate true, the view still switches without
        // a fade.
        showIf(view, visible, (mask & 2) == 0 && animate);
    }

    public static void setVisible(View view, boolean visible, boolean animate, int mask, Object marker) {
        showIf(view, visible, animate, mask, marker);
    }

    /** Here the optional arguments are (animate, duration): hides the view. */
    public static void setVisible$default(View view, boolean animate, long duration, int mask, Object marker) {
        hide(view, animate, duration, mask, marker);
    }

    /** Here the optional arguments are (visible, animate): shows or hides the view. */
    public static void setVisible$default(View view, boolean visible, boolean animate, int mask, Object marker) {
        showIf(view, visible, animate, mask, marker);
    }

    /** Shows the view (after the given delay's animation when animate). */
    public static void setVisibleWithDelay$default(View view, boolean animate, long duration, int mask, Object marker) {
        show(view, animate, duration, mask, marker);
    }

    public static void animateVisibility(View view, boolean visible) {
        showIf(view, visible, true);
    }

    /** Runs the action on click, ignoring clicks that come within throttleMillis of the last one run. */
    public static void throttleClick(View view, long throttleMillis, Function0<Unit> action) {
        if (view == null) {
            return;
        }
        // The last run time sits in a one-element array because the lambda may only capture
        // effectively final locals but must update it. Starting at -throttleMillis - 1 makes the
        // first click always pass: with a 500 ms window, now - (-501) is at least 501.
        long[] last = {-throttleMillis - 1};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            // Only clicks that run the action move last[0], so the window counts from the last
            // click that ran, not the last tap; with 500 ms, taps at 1000, 1300 and 1600 run the
            // action at 1000 and 1600. elapsedRealtime is monotonic, so changes to the wall clock
            // do not shift the window.
            if (now - last[0] >= throttleMillis) {
                last[0] = now;
                action.invoke();
            }
        });
    }

    public static void throttleClick(View view, Function0<Unit> action) {
        throttleClick(view, DEFAULT_THROTTLE, action);
    }

    public static void throttleClick(View view, long throttleMillis, Function0<Unit> action, int mask, Object marker) {
        // Bit 1 stands for the throttle window, the first optional argument in this form.
        throttleClick(view, (mask & 1) != 0 ? DEFAULT_THROTTLE : throttleMillis, action);
    }

    public static void throttleClicks(View view, long throttleMillis, Function0<Unit> action, int mask, Object marker) {
        throttleClick(view, throttleMillis, action, mask, marker);
    }

    public static void setThrottledClickListener(View view, long throttleMillis, Function0<Unit> action) {
        throttleClick(view, throttleMillis, action);
    }

    public static void setOnThrottledClick(View view, long throttleMillis, Function0<Unit> action) {
        throttleClick(view, throttleMillis, action);
    }

    public static void setOnClick(View view, long throttleMillis, Function0<Unit> action, int mask, Object marker) {
        throttleClick(view, throttleMillis, action, mask, marker);
    }

    public static void setThrottledClick$default(View view, long throttleMillis, Function0<Unit> action, int mask, Object marker) {
        throttleClick(view, throttleMillis, action, mask, marker);
    }

    public static void setClickAction(View view, Function0<Unit> action) {
        throttleClick(view, DEFAULT_THROTTLE, action);
    }

    public static void setClickAction(View view, long throttleMillis, Function0<Unit> action, int mask, Object marker) {
        throttleClick(view, throttleMillis, action, mask, marker);
    }

    public static void runDelayed(View view, long delayMillis, Function0<Unit> action) {
        if (view != null) {
            // The action runs on the view's UI thread no sooner than delayMillis after this call.
            view.postDelayed(action::invoke, delayMillis);
        }
    }

    public static void runDelayed$default(View view, long delayMillis, Function0<Unit> action, int mask, Object marker) {
        // Bit 1 replaces the delay with 0, so the action is queued to run on the UI thread without
        // waiting.
        runDelayed(view, (mask & 1) != 0 ? 0L : delayMillis, action);
    }

    public static void postDelayed(View view, long delayMillis, Function0<Unit> action) {
        runDelayed(view, delayMillis, action);
    }

    public static View inflate(ViewGroup parent, Context context, int layoutRes, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater returns parent rather than the inflated view;
        // with false, the new view takes its layout parameters from parent but is not added to it.
        return LayoutInflater.from(context).inflate(layoutRes, parent, attachToRoot);
    }

    /** Shows at most maxLength characters of the text, then an ellipsis. */
    public static void setLimitedText(TextView textView, String text, int maxLength) {
        if (textView == null) {
            return;
        }
        // maxLength counts UTF-16 chars and must be zero or more: "abcdef" with 3 becomes "abc…",
        // while "abc" with 3 stays as it is. A null text goes to setText unchanged.
        if (text != null && text.length() > maxLength) {
            textView.setText(text.substring(0, maxLength) + "…");
        } else {
            textView.setText(text);
        }
    }

    /** Whether the raw screen point falls inside the view's bounds on screen. */
    public static boolean isTouchInside(View view, float rawX, float rawY) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Both edges count as inside: a 50 by 40 view whose top left is at (100, 200) on screen
        // covers x from 100 to 150 and y from 200 to 240.
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
                && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }
}
