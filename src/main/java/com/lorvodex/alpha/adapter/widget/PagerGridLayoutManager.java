/*
 * Lays items out in a sideways scrolling grid where each page is one padded width of rows x
 * columns equal cells. All positions come from one horizontal offset: scrolling moves it within
 * 0..(pages - 1) x page width, layout clamps it, and fill rebuilds the visible cells from it.
 * After every fill, the page count and current page are compared with the last values reported,
 * and only changes go to the PageListener and the PageChangeListeners. scrollToPage stores a
 * pending page, which the next layout turns into an offset.
 */
package com.lorvodex.alpha.adapter.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a list out as pages of rows x columns cells that scroll sideways, page after page: item i
 * is on page i / (rows * columns), filled row by row. Page changes reach the page listeners.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSelected(int pageIndex);

        void onPageCountChanged(int pageCount);
    }

    public interface PageChangeListener {
        void onPageSelected(int pageIndex);

        void onPageScrolled(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private final int onePageSize;
    private int offsetX;
    /**
     * -1 means no page was requested. scrollToPage sets it, and the first layout with a known
     * width applies and clears it.
     */
    private int pendingPage = -1;
    private int lastPage = -1;
    /**
     * The -1 start values make the first fill report both the page count and the current page.
     */
    private int lastPageCount = -1;
    private PageListener pageListener;
    private final List<PageChangeListener> changeListeners = new ArrayList<>();

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Rows and columns are at least 1, so onePageSize is never 0 and the page arithmetic never
        // divides by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.onePageSize = this.rows * this.columns;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void addPageChangeListener(PageChangeListener listener) {
        changeListeners.add(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    public int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getPageCount() {
        // Ceiling division: 2 rows x 4 columns with 17 items give (17 + 7) / 8 = 3 pages, and 0
        // items give 0 pages.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    public int getCurrentPage() {
        int width = getPageWidth();
        // Before a width is known, the pending page stands in. After that the offset is rounded to
        // the nearest page: offset 620 with a 1000 px page gives page 1.
        return width <= 0 ? Math.max(pendingPage, 0) : Math.round(offsetX / (float) width);
    }

    /** Shows the given page at once (clamped to the pages there are). */
    public void scrollToPage(int page) {
        pendingPage = Math.max(0, page);
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            // An empty list resets the offset, so items added later start on the first page; the
            // count of 0 pages is reported.
            offsetX = 0;
            notifyPages();
            return;
        }
        if (pendingPage >= 0 && getPageWidth() > 0) {
            // The request stays pending through layouts with zero width. With 3 pages,
            // scrollToPage(9) ends on page 2 at an offset of 2 x the page width.
            offsetX = Math.min(pendingPage, getPageCount() - 1) * getPageWidth();
            pendingPage = -1;
        }
        // Clamped on every layout, so fewer items or a narrower width pull the offset back into
        // range.
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the consumed part is returned, which lets RecyclerView see the edges: at offset 0,
        // a dx of -50 consumes 0.
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        // Iterates over a copy, so a listener can add listeners while being notified.
        for (PageChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onPageScrolled(getCurrentPage());
        }
        return consumed;
    }

    private int maxOffset() {
        return Math.max(0, (getPageCount() - 1) * getPageWidth());
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every fill scraps all attached views and then fetches the visible ones again by
        // position.
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int itemWidth = pageWidth / columns;
        // Cell sizes are whole pixels: a 1000 px page with 3 columns gives 333 px cells, leaving 1
        // px unused at the right of each page.
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int index = i % onePageSize;
            // For example, a 2 x 2 grid with a page width of 1000, no padding and offset 500: item
            // 4 is page 1, index 0, so left = 1000 - 500 = 500 and top = 0.
            int left = getPaddingLeft() + page * pageWidth + (index % columns) * itemWidth - offsetX;
            int top = getPaddingTop() + (index / columns) * itemHeight;
            // Cells wholly off screen are skipped, but every item is still visited, so a fill
            // walks the whole item count.
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        notifyPages();
    }

    private void notifyPages() {
        int pageCount = getPageCount();
        // Each value is reported only when it changes, so repeated fills during one scroll send
        // nothing new until the count or the page moves.
        if (pageCount != lastPageCount) {
            lastPageCount = pageCount;
            if (pageListener != null) pageListener.onPageCountChanged(pageCount);
        }
        int page = getCurrentPage();
        if (page != lastPage) {
            lastPage = page;
            if (pageListener != null) pageListener.onPageSelected(page);
            for (PageChangeListener listener : new ArrayList<>(changeListeners)) {
                listener.onPageSelected(page);
            }
        }
    }
}
