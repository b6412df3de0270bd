/*
 * Applies the dp margins from a Rect to the skip button's layout params and, inside a FrameLayout,
 * sets its gravity too; it then asks the container to lay out again. layout() edits the params
 * that the view already has in its parent, so call it after the view is attached.
 */
package com.core.ads.interstitial.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import lib.core.utils.screen.ScreenUtils;

/**
 * Places the skip button inside the ad container by the margins (dp) in rect: a button with a left
 * margin hugs the left side, otherwise the right; with a top margin the top, otherwise the bottom.
 */
public final class SkipButtonPositioner {
    private final Rect margins;
    private final View container;
    private final View button;

    public SkipButtonPositioner(Rect margins, View container, View button) {
        this.margins = margins;
        this.container = container;
        this.button = button;
    }

    public void layout() {
        // When the button has a parent view, that parent is what gets moved, and the button moves
        // with it.
        View target = button.getParent() instanceof View ? (View) button.getParent() : button;
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            // If the params carry no margins, nothing is changed.
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
        lp.leftMargin = ScreenUtils.dp(margins.left);
        lp.topMargin = ScreenUtils.dp(margins.top);
        lp.rightMargin = ScreenUtils.dp(margins.right);
        lp.bottomMargin = ScreenUtils.dp(margins.bottom);
        if (params instanceof android.widget.FrameLayout.LayoutParams) {
            int horizontal = margins.left > 0 ? android.view.Gravity.START : android.view.Gravity.END;
            // Bottom is chosen only when there is no top margin and the bottom margin is positive;
            // both zero gives top. Example: top 0 and bottom 40 give BOTTOM.
            int vertical = margins.top > 0 || margins.bottom <= 0 ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM;
            ((android.widget.FrameLayout.LayoutParams) params).gravity = horizontal | vertical;
        }
        // Setting the params again makes the view pick up the edited margins and gravity.
        target.setLayoutParams(lp);
        container.requestLayout();
    }
}
