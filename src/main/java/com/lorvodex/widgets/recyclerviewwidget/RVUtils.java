/*
 * Turns off change animations on a RecyclerView's default animator, so an item updated through
 * notifyItemChanged is rebound in place rather than cross-faded between two views.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * Set-up shared by lists whose rows are rebound in place (a filter list redraws a tag group on
 * each tap): rows that change are redrawn without the cross-fade, so they don't flicker.
 */
public final class RVUtils {
    private RVUtils() {
    }

    public static void prepareRecyclerView(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Any other animator, or none, is left unchanged.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
