/*
 * Snaps a pager grid to whole pages using its horizontal offset. A fling calls snap through
 * onFling, and the scroll going idle calls it too; snap then smooth-scrolls the remaining
 * distance.
 */
package com.lorvodex.alpha.adapter.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a list laid out by PagerGridLayoutManager stop on whole pages: a fling goes one page in its
 * direction, a drag that ends between pages settles on the nearer one.
 */
public class PagerGridSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView view) {
        // Attaching the same view a second time is ignored, so its listeners are not added twice.
        if (view == null || view == recyclerView) return;
        recyclerView = view;
        view.setOnFlingListener(this);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) snap(0);
            }
        });
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return snap(velocityX);
    }

    private boolean snap(int velocityX) {
        if (!(recyclerView.getLayoutManager() instanceof PagerGridLayoutManager)) return false;
        PagerGridLayoutManager manager = (PagerGridLayoutManager) recyclerView.getLayoutManager();
        int width = manager.getPageWidth();
        if (width <= 0 || manager.getPageCount() == 0) return false;
        float position = manager.getOffsetX() / (float) width;
        // Example: with width 1000 and offset 1400, position is 1.4. A right fling picks page 2, a
        // left fling picks page 1, and at idle 1.4 rounds to page 1, which scrolls back 400.
        int page = velocityX > 0 ? (int) Math.floor(position) + 1 : velocityX < 0 ? (int) Math.ceil(position) - 1 : Math.round(position);
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        int dx = page * width - manager.getOffsetX();
        if (dx != 0) recyclerView.smoothScrollBy(dx, 0);
        // The fling counts as handled even when the list already sits on a page, so the list does
        // not fling on its own.
        return true;
    }
}
