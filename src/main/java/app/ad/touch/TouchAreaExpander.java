/*
 * Enlarges the tappable area of targetView by installing a TouchDelegate on delegateView, so
 * touches on delegateView that fall within the grown rect are routed to targetView.
 */
package app.ad.touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 简单的代理一下view的touch区域，方便快捷区域
 */
public final class TouchAreaExpander {
    /**
     * Per-side outward margins in pixels: left and top are subtracted, right and bottom added.
     */
    private final Rect bounds;
    private final View delegateView;
    private final View targetView;

    public TouchAreaExpander(Rect bounds, View delegateView, View targetView) {
        Intrinsics.checkParameterIsNotNull(bounds, "bounds");
        Intrinsics.checkParameterIsNotNull(delegateView, "delegateView");
        Intrinsics.checkParameterIsNotNull(targetView, "targetView");
        this.bounds = bounds;
        this.delegateView = delegateView;
        this.targetView = targetView;
    }

    public final void expandTouchArea() {
        // Posting defers the measurement to targetView's message queue, after work already queued
        // there.
        targetView.post((Runnable) (new Runnable() {
            public final void run() {
                Rect rect = new Rect();
                targetView.getGlobalVisibleRect(rect);
                // For example, a visible rect of (100, 200, 300, 260) with all margins at 10
                // becomes (90, 190, 310, 270).
                rect.left -= bounds.left;
                rect.top -= bounds.top;
                rect.right += bounds.right;
                rect.bottom += bounds.bottom;
                // TouchDelegate expects the rect in delegateView's own coordinates.
                int[] location = new int[2];
                delegateView.getLocationInWindow(location);
                rect.offset(-location[0], -location[1]);
                TouchDelegate touchDelegate = new TouchDelegate(rect, targetView);
                // A view holds one TouchDelegate, so calling expandTouchArea again replaces the
                // earlier one.
                delegateView.setTouchDelegate(touchDelegate);
            }
        }));
    }
}
