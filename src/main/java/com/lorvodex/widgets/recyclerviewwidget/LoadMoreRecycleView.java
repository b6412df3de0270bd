/*
 * Asks for the next page when the list's last item comes into view, and can show a hint line under
 * the last item. After each scroll, and whenever showLoadStatus sets a status,
 * checkLastItemVisible decides whether to call the listener. It fires when a listener is set, the
 * status is neither TrackHelper's page-end nor its loading state, the adapter has items, and the
 * highest visible position reaches the last index.
 */
package com.lorvodex.widgets.recyclerviewwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.performance.track.TrackHelper;

import lib.modules.widgets.recyclerview.OnLastItemVisibleListener;

/**
 * A RecyclerView of a paged list: when a scroll brings its last item into view it asks its
 * OnLastItemVisibleListener for more, unless its load status (TrackHelper's states) says the last
 * page was reached or a page is loading.
 */
public class LoadMoreRecycleView extends RecyclerView {
    /**
     * Starts at TrackHelper's first-page state, which lets the listener fire.
     */
    private int loadStatus = TrackHelper.pageFirst();
    private OnLastItemVisibleListener onLastItemVisibleListener;

    public LoadMoreRecycleView(Context context) {
        super(context);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener; null stops the checks.
     */
    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.onLastItemVisibleListener = listener;
    }

    /** Lays the items out in a vertical list, unless a layout manager is set already. */
    public final void setup() {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    private String hintText = "";
    private final android.graphics.Paint hintPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    /** Makes room below the last item and writes the hint text there. */
    private final ItemDecoration hintDecoration = new ItemDecoration() {
        @Override
        public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, State state) {
            if (!hintText.isEmpty() && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                // Adds room of three text heights: at 12 sp and a scaled density of 2, textSize is
                // 24 px, so 72 px are added.
                outRect.bottom = (int) (hintPaint.getTextSize() * 3);
            }
        }

        @Override
        public void onDrawOver(android.graphics.Canvas canvas, RecyclerView parent, State state) {
            // The last attached child is taken as the lowest item on screen.
            android.view.View last = parent.getChildCount() == 0 ? null : parent.getChildAt(parent.getChildCount() - 1);
            if (!hintText.isEmpty() && last != null && parent.getChildAdapterPosition(last) == state.getItemCount() - 1) {
                // Centred horizontally, with the baseline two text heights below the last item (48
                // px in the example above), inside the room made by getItemOffsets.
                canvas.drawText(hintText, parent.getWidth() / 2f, last.getBottom() + hintPaint.getTextSize() * 2, hintPaint);
            }
        }
    };

    /** A line of grey text shown below the last item (e.g. when the list is renewed); "" shows none. */
    public final void setHintText(String text) {
        // The paint is set up only here, so the hint needs this call before it can show.
        hintText = text == null ? "" : text;
        hintPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        hintPaint.setColor(android.graphics.Color.GRAY);
        hintPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // Removing first keeps a single copy of the decoration however often this runs.
        removeItemDecoration(hintDecoration);
        addItemDecoration(hintDecoration);
    }

    public final String getHintText() {
        return hintText;
    }

    public final int getLoadStatus() {
        return loadStatus;
    }

    public final void setLoadStatus(int status) {
        // Stores the status without a check, so no request fires until the next scroll.
        this.loadStatus = status;
    }

    /** Sets the status and checks at once whether the last item is in view. */
    public final void showLoadStatus(int status) {
        this.loadStatus = status;
        checkLastItemVisible();
    }

    public final void showLoadMore(int status) {
        showLoadStatus(status);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLastItemVisible();
    }

    private void checkLastItemVisible() {
        if (onLastItemVisibleListener == null || loadStatus == TrackHelper.pageEnd()
                || loadStatus == TrackHelper.loadingState()) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = lastVisiblePosition();
        // With 20 items the last index is 19, so a last visible position of 19 fires; NO_POSITION
        // (-1) never does.
        if (last >= adapter.getItemCount() - 1) {
            onLastItemVisibleListener.onLastItemVisible();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            // Staggered grids give one last position per span and the largest counts, so spans
            // ending at 17 and 19 give 19.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other layout managers yield NO_POSITION, so the listener never fires for them.
        return NO_POSITION;
    }
}
