/*
 * Advances a ViewPager by one page on a fixed timer and reports each page change with real item
 * positions. scrollTask moves forward only while auto scroll is on and the adapter has more than
 * one page, then posts itself again after 3000 ms; setAutoScroll starts or stops that loop. The
 * page listener converts pager positions through BannerViewPagerAdapter and passes on the new
 * position, the last one and whether a drag caused the change.
 */
package com.lorvodex.alpha.ui.loop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function3;

/**
 * A banner: with auto scroll on it goes to the next page every few seconds (the adapter's looping
 * lets it go on for ever). Page changes are reported with the real positions of the new and the
 * last page, and whether the user swiped.
 */
public class BannerViewPager extends ViewPager {
    static final long AUTO_SCROLL_INTERVAL_MS = 3000L;

    private boolean autoScroll;
    private boolean userDragging;
    private int lastRealPosition;
    private Function3<Integer, Integer, Boolean, ?> onPageChangeListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (autoScroll && adapter != null && adapter.getCount() > 1) {
                // Without looping, ViewPager holds a move past the last page at the last page.
                setCurrentItem(getCurrentItem() + 1, true);
            }
            if (autoScroll) {
                postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    // A drag marks the next selection as made by the user; auto scroll never
                    // passes through this state.
                    userDragging = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                PagerAdapter adapter = getAdapter();
                int realPosition = adapter instanceof BannerViewPagerAdapter
                        ? ((BannerViewPagerAdapter<?>) adapter).toRealPosition(position) : position;
                if (onPageChangeListener != null) {
                    // With 3 looping items, page 3001 reports real position 1; the first report's
                    // last position is 0.
                    onPageChangeListener.invoke(realPosition, lastRealPosition, userDragging);
                }
                lastRealPosition = realPosition;
                userDragging = false;
            }
        });
    }

    public void setOnPageChangeListenerV3(Function3<Integer, Integer, Boolean, ?> listener) {
        this.onPageChangeListener = listener;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        // Pending runs are removed first, so calling setAutoScroll(true) twice does not start two
        // loops.
        removeCallbacks(scrollTask);
        if (autoScroll) {
            postDelayed(scrollTask, AUTO_SCROLL_INTERVAL_MS);
        }
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending runs stop when the view leaves the window. autoScroll stays set, and only
        // another setAutoScroll(true) posts the task again.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
