/*
 * Shows one GiftPanel's view per ViewPager page, with page titles taken from a parallel list.
 * instantiateItem adds the panel's view to the container and returns that view as the page key.
 * isViewFromObject matches the key by identity, and destroyItem removes the same view. Returning
 * POSITION_NONE makes a data change rebuild every page, and a missing title becomes an empty
 * string.
 */
package com.lorvodex.alpha.gift.panel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.gift.panel.callback.GiftPanel;

public final class AlphaGiftPagerAdapter extends PagerAdapter {
    public final List<String> titleList;
    public final List<GiftPanel> views;

    @SuppressWarnings("unchecked")
    public AlphaGiftPagerAdapter(List<? extends GiftPanel> views, List<String> titleList) {
        super();
        // The lists are stored as given, so later changes to them show up at the next count or
        // title lookup.
        this.views = (List<GiftPanel>) views;
        this.titleList = titleList;
    }

    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View)obj);
    }

    public int getCount() {
        return this.views.size();
    }

    // POSITION_NONE: pages are always rebuilt on notifyDataSetChanged.
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 panels and 2 titles, the third page gets "" instead of throwing.
        return this.titleList.size() > position && position >= 0?(CharSequence)this.titleList.get(position):(CharSequence)"";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View result;
        // When there are no panels, a new placeholder View is returned and is never added to the
        // container.
        if (!this.views.isEmpty()) {
            GiftPanel panel = this.views.get(position);
            View view = panel.getView();
            // Each panel supplies the same view object every time, so this needs destroyItem to
            // have removed it first, because Android's addView rejects a child that already has a
            // parent.
            container.addView(view);
            result = view;
        } else {
            result = new View(container.getContext());
        }

        return result;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
