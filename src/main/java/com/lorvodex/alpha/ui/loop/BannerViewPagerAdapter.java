/*
 * Keeps the banner's items in its own list and turns pager positions into item positions with a
 * modulo. getCount multiplies the item count by LOOP_TIMES while looping is on. instantiateItem
 * asks the subclass for a view, binds the item at the real position and wires up the tap listener.
 */
package com.lorvodex.alpha.ui.loop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Pages of a banner, one per item. With looping on, the pages repeat the items many times over, so
 * a BannerViewPager can go on to the next page for ever; a page's real position is its item's.
 * A tap on a page reports its real position and item.
 */
public abstract class BannerViewPagerAdapter<T> extends PagerAdapter {
    /** How many times the items repeat while looping. */
    static final int LOOP_TIMES = 1000;

    private final Context context;
    private final List<T> data = new ArrayList<>();
    private boolean loopEnabled;
    private Function2<Integer, T, ?> onItemClickListener;

    public BannerViewPagerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** A new page view for the page at position, showing the item at realPosition. */
    public abstract View createView(int position, int realPosition, ViewGroup parent);

    public abstract void bindView(View view, T data, int position);

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changing it directly skips notifyDataSetChanged.
     */
    public List<T> getData() {
        return data;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        // getCount reads this flag, and only setData notifies the pager here, so the pager sees
        // the new count at the next setData.
        this.loopEnabled = loopEnabled;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    public void setOnItemClickListener(Function2<Integer, T, ?> listener) {
        this.onItemClickListener = listener;
    }

    public int getRealCount() {
        return data.size();
    }

    public int toRealPosition(int position) {
        // With 4 items, position 4001 maps to 1; an empty list maps every position to 0.
        return data.isEmpty() ? 0 : position % data.size();
    }

    @Override
    public int getCount() {
        if (data.isEmpty()) {
            return 0;
        }
        // 4 looping items give 4000 pages, 4 items without looping give 4 pages, and no items give
        // none.
        return loopEnabled ? data.size() * LOOP_TIMES : data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = toRealPosition(position);
        final T item = data.get(realPosition);
        View view = createView(position, realPosition, container);
        bindView(view, item, realPosition);
        // The listener receives the real position and the item captured when the page was made.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(realPosition, item);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is its view, which is what isViewFromObject compares.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are made again after setData, so they show the new items. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
