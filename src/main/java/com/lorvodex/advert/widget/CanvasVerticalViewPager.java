/*
 * Vertical RecyclerView whose PagerSnapHelper makes each swipe settle on a single page. The page
 * under the snap point is looked up whenever scrolling goes idle, and also on layouts until the
 * first page has been reported. Only a position that differs from the last one reported reaches
 * the listener.
 */
package com.lorvodex.advert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The canvas ad's pages, one screen each, turned by swiping up and down; tells its listener which
 * page settled (the first one as soon as it is laid out).
 */
public class CanvasVerticalViewPager extends RecyclerView {

    public interface OnSnapPositionChangedListener {
        void onPageSelected(int position, View pageView);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnSnapPositionChangedListener listener;
    /**
     * Stays NO_POSITION until a page has been reported, and onLayout keeps trying until then.
     */
    private int snapPosition = NO_POSITION;

    public CanvasVerticalViewPager(Context context) {
        this(context, null);
    }

    public CanvasVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnSnapPositionChangedListener(OnSnapPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifySnapPosition();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After the first page is reported, layouts stop notifying and only idle scrolls can
        // report a change.
        if (snapPosition == NO_POSITION) {
            notifySnapPosition();
        }
    }

    private void notifySnapPosition() {
        View snapView = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (snapView == null) {
            return;
        }
        int position = getChildLayoutPosition(snapView);
        // Repeats are dropped, so a swipe that springs back to the same page reports nothing.
        if (position != NO_POSITION && position != snapPosition) {
            snapPosition = position;
            if (listener != null) {
                listener.onPageSelected(position, snapView);
            }
        }
    }
}
