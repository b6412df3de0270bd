/*
 * Sets up the trending page's tab bar and keeps the selected tab's title bold. bindPagerAdapter
 * attaches the adapter to the cached ViewPager, links the XYTabLayout to that pager and registers
 * tabListener, which switches tab text between bold and normal as the selection changes.
 * updateFirstTabTitle renames the first tab and, because the listener only reacts to selection
 * changes, bolds it directly when it is already selected. Both methods look views up again through
 * the view's findCachedView on every call rather than holding references.
 */
package app.search.trending.history;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import framework.base.BasePresenter;
import app.share.theme.color.ColorUtils;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.recommend.trending.TrendingView;
import com.lorvodex.widgets.XYTabLayout;

public final class TrendingTabPresenter extends BasePresenter<TrendingView> {

    /**
     * One shared listener instance, registered on the tab bar by bindPagerAdapter; it keeps no
     * state, so it can be reused.
     */
    public final XYTabLayout.OnTabSelectedListener tabListener = new TabStyleListener();

    public TrendingTabPresenter(TrendingView view) {
        super(view);
    }

    /**
     * 初始化ViewPager
     *
     * 监听Tab切换，加粗字体
     */
    public final void bindPagerAdapter(PagerAdapter adapter) {
        ((ViewPager) ((TrendingView) getView())
          .findCachedView(R.id.viewPager)).setAdapter(adapter);
        ((ViewPager) ((TrendingView) getView())
          .findCachedView(R.id.viewPager)).setOffscreenPageLimit(1);

        // The tab bar is looked up once here and reused for the setup steps below.
        XYTabLayout tabLayout = (XYTabLayout) getView().findCachedView(R.id.tabBar);

        // Linking the tab bar to the pager after the adapter is set lets the tabs be built from
        // the adapter's pages.
        tabLayout.setupWithViewPager(((ViewPager) ((TrendingView) getView())
          .findCachedView(R.id.viewPager)));
        // Without this listener, tab titles would keep the same typeface when the selection
        // changes.
        tabLayout.addOnTabSelectedListener(tabListener);

        // Two theme gray levels are passed, one for each text state the tab layout distinguishes.
        tabLayout.setTabTextColors(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3),
          ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1));
    }

    /**
     * 更新第一个Tab的文案，选中时加粗
     */
    public final void updateFirstTabTitle(String title) {
        // getTabAt returns null when there is no tab at index 0, for example before any adapter is
        // bound, so the rename is skipped.
        XYTabLayout.Tab tab = ((XYTabLayout) getView()
          .findCachedView(R.id.tabBar)).getTabAt(0);
        if (tab != null) {
            tab.setText(title);
        }

        XYTabLayout tabLayout = (XYTabLayout) getView().findCachedView(R.id.tabBar);
        // onTabSelected does not fire for a tab that is already selected, so a first tab that is
        // already selected gets its bold typeface here.
        if (tabLayout.getSelectedTabPosition() == 0) {
            tab = ((XYTabLayout) getView().findCachedView(R.id.tabBar)).getTabAt(0);
            if (tab != null) {
                TextView textView = tab.getTextView();
                if (textView != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }

    /**
     * 监听Tab切换，加粗字体
     */
    public static final class TabStyleListener
        implements XYTabLayout.OnTabSelectedListener {
        /**
         * Bolds the newly selected tab; a null tab or a tab without a text view is ignored.
         */
        @Override
        public void onTabSelected(XYTabLayout.Tab tab) {
            TextView targetView;

            if (tab != null
                && (targetView = tab.getTextView()) != null) {
                targetView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

        /**
         * Restores the normal typeface on the tab that lost the selection, so only one tab is bold
         * at a time.
         */
        public void onTabUnselected(XYTabLayout.Tab tab) {
            TextView targetView;

            if (tab != null
                && (targetView = tab.getTextView()) != null) {
                targetView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }


        /**
         * Reselecting keeps the tab selected and already bold, so nothing needs to change.
         */
        public void onTabReselected(XYTabLayout.Tab tab) {
        }


    }
}
