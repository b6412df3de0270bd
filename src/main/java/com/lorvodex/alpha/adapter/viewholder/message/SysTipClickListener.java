/*
 * Stateless click listener whose single INSTANCE is set on system tip rows, so tapping them does
 * nothing.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.view.View;

public final class SysTipClickListener implements View.OnClickListener {
    public static final SysTipClickListener INSTANCE = new SysTipClickListener();

    // Consumes the click without any action.
    public final void onClick(View view) {
    }
}
