/*
 * Runnable that keeps a RecyclerView and, when run, calls RecyclerViewUtils.openItemAnimation on
 * it; the presenter posts it with a one-second delay.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.widgets.recycler.RecyclerViewUtils;

final class OpenRecyclerViewAnimRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public OpenRecyclerViewAnimRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerViewUtils.openItemAnimation(this.recyclerView);
    }
}
