package com.tencent.smtt.sdk.ui.dialog;

import android.content.Context;

/**
 * STAND-IN for the X5 web view SDK's dialog helper (the SDK can't be had): own code written from
 * its caller (RoundImageView), which turns dp into pixels for the screen's density.
 */
public final class PageContract {
    private PageContract() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
