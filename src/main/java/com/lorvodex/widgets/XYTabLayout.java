/*
 * Wraps a material TabLayout, added as the only child filling this frame, and exposes it through
 * its own Tab and OnTabSelectedListener types. One material listener, registered in the
 * constructor, relays every select, unselect and reselect to the listeners kept here. It wraps the
 * material tab in a new Tab each time. The other methods pass straight through to the inner
 * TabLayout, and Tab adds a lookup of the tab's title view.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's tab bar: a material TabLayout under the app's own Tab and listener types, so that
 * callers get each tab's title view as well.
 */
public class XYTabLayout extends FrameLayout {
    private final TabLayout tabLayout;
    /**
     * Listeners in the order added, each held once and called in that order.
     */
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();

    public XYTabLayout(Context context) {
        this(context, null);
    }

    public XYTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Iterates over a copy, so a listener added during dispatch does not disturb the
                // running loop and is first called on the next event.
                for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    // A new wrapper on every call, so listeners must compare tabs with equals, not
                    // identity.
                    listener.onTabSelected(new Tab(tab));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabUnselected(new Tab(tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabReselected(new Tab(tab));
                }
            }
        });
    }

    /** One tab per page of the pager, titled by the adapter; selecting either selects both. */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // Uses equals, so adding the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        tabLayout.setTabTextColors(normalColor, selectedColor);
    }

    public boolean isSmoothScrollingEnabled() {
        return tabLayout.isSmoothScrollingEnabled();
    }

    public void setSmoothScrollingEnabled(boolean enabled) {
        tabLayout.setSmoothScrollingEnabled(enabled);
    }

    public int getSelectedTabPosition() {
        return tabLayout.getSelectedTabPosition();
    }

    public int getTabCount() {
        return tabLayout.getTabCount();
    }

    /** The tab at index, or null when there is none. */
    public Tab getTabAt(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // Wraps a new Tab on each call; two calls for one index give distinct objects that are
        // equal.
        return tab == null ? null : new Tab(tab);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** A tab of the bar; equal to another Tab for the same tab. */
    public static final class Tab {
        /**
         * The material tab this wrapper stands for; equality and hash come from it.
         */
        private final TabLayout.Tab tab;

        Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public CharSequence getText() {
            return tab.getText();
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }

        public View getCustomView() {
            return tab.getCustomView();
        }

        public Tab setCustomView(View view) {
            tab.setCustomView(view);
            return this;
        }

        public int getPosition() {
            return tab.getPosition();
        }

        /** The view that shows the tab's title, or null while the tab has a custom view. */
        public TextView getTextView() {
            // tab.view is the material tab's own view, and the search starts there.
            return findTextView(tab.view);
        }

        /**
         * Depth-first search that returns the view itself if it is a TextView, otherwise the first
         * TextView among visible children in child order, or null if there is none. Children that
         * are invisible or gone are skipped together with their subtrees.
         */
        private static TextView findTextView(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child.getVisibility() == VISIBLE) {
                        TextView found = findTextView(child);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public boolean equals(Object other) {
            // Compares the wrapped tabs by identity, so wrappers made at different times for one
            // tab are equal.
            return other instanceof Tab && ((Tab) other).tab == tab;
        }

        @Override
        public int hashCode() {
            // Matches equals, because equal wrappers hold the same tab and so share its hash.
            return tab.hashCode();
        }
    }
}
