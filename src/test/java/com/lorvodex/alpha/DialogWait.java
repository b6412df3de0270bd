/*
 * Waits on live dialogs' views, which change only when the main looper runs and their window has
 * been laid out.
 */
package com.lorvodex.alpha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

/** Test helper for the live dialogs: waits for a condition, laying out the dialog's window between looper turns. */
public final class DialogWait {
    private DialogWait() {
    }

    /**
     * Runs the main looper (up to 15 s) until the condition holds, laying out the view's window 1080
     * wide and 1920 high (heightMode EXACTLY) or up to 1920 (AT_MOST) each turn; fails if it never holds.
     */
    public static void waitFor(BooleanSupplier condition, View view, int heightMode) throws InterruptedException {
        // 1500 turns of 10 ms give the 15 s bound. The condition is checked before each turn, so
        // one that already holds returns without idling.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // The root of the view's window is measured, not the view alone, so a dialog's whole
            // decor gets sizes and its lists make rows. The width is always exactly 1080; the
            // height is read back from the measure, so AT_MOST lets the window wrap its content.
            View root = view.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, heightMode));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        assertTrue(condition.getAsBoolean());
    }
}
