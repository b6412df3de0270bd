/*
 * Sets up the search result view and exposes its tab, pager and app bar controls and event
 * streams. The constructor links the tab bar to the content pager, sets tab text colors, and swaps
 * the share icon in dark mode. bindAppBarOffset keeps the shared collapsed flag current from app
 * bar offsets. setAppBarDragEnabled reads that flag and does nothing while the bar is fully
 * collapsed. Until bindAppBarOffset is subscribed, the flag stays false and drag changes always
 * apply.
 */
package search.result.page

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.material.offsetChanges
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.viewpager.pageSelections
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.SearchResultView
import com.lorvodex.lanbevio.widgets.LanbevioPromotionTabView
import com.lorvodex.widgets.XYTabLayout
import com.lorvodex.xhstheme.R.color
import lanbevio.search.model.RedDotInfo
import framework.base.BasePresenter
import search.config.experiment.FeatureToggles
import search.helpers.ErrorReporter
import lib.common.utils.rx.subscribeAndCatchError as subscribeIn
import app.core.theme.DarkModeUtils
import app.share.theme.color.ColorUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.lanbevio_search_result_layout.view.*
import kotlin.math.absoluteValue

class SearchResultPresenter(view: SearchResultView) : BasePresenter<SearchResultView>(view) {

    /**
     * Written only by bindAppBarOffset; true when the app bar has scrolled through its whole
     * scroll range.
     */
    private var collapsed = false

    fun setPagerAdapter(adapter: PagerAdapter?) {
        // A null adapter is ignored, so the pager keeps whatever adapter it already had.
        if (adapter != null) {
            view.mSearchResultListContentViewPager.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    fun addTabSelectedListener(tabSelectedListener: XYTabLayout.OnTabSelectedListener) {
        view.mSearchResultTabBar.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Finds goods tabs by matching tab text against the string resource, so a tab with other text
     * is never touched.
     */
    fun updateGoodsTabIcon(redDotInfo: RedDotInfo) {
        val tabLayout = view.mSearchResultTabBar
        val text = tabLayout.resources.getString(R.string.lanbevio_result_goods)
        for (i in 0 until tabLayout.tabCount) {
            val tabItem = tabLayout.getTabAt(i)
            if (tabItem != null && tabItem.getText() == text) {
                val customView = tabItem.getCustomView()
                // Reuses an existing promotion view so repeated calls rebind it instead of
                // creating a new view each time.
                if (customView is LanbevioPromotionTabView) {
                    customView.bindTab(text, redDotInfo)
                } else {
                    LanbevioPromotionTabView(tabLayout.context).run {
                        this.bindTab(text, redDotInfo)
                        tabItem.setCustomView(this)
                    }
                }
            }
        }
    }

    init {
        view.run {
            // ViewPager keeps this many pages alive on each side of the current page.
            mSearchResultListContentViewPager.offscreenPageLimit = 4
            mSearchResultTabBar.apply {
                setupWithViewPager(this@run.mSearchResultListContentViewPager)
                setTabTextColors(
                    ColorUtils.getColor(color.xhsTheme_colorGrayLevel3),
                    ColorUtils.getColor(color.xhsTheme_colorGrayLevel1)
                )
            }

            if (DarkModeUtils.isDarkMode(mShareIcon.context)) {
                mShareIcon.setImageResource(R.drawable.lanbevio_icon_share_darkmode)
            }
        }
    }

    fun setAppBarDragEnabled(enabled: Boolean) {
        // While collapsed, the current behavior and its drag setting are left as they are.
        if (collapsed) {
            return
        }

        val param = view.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams

        // Each call installs a new Behavior instance instead of changing the one already attached.
        param.behavior = AppBarLayout.Behavior().apply {
            setDragCallback(DragEnabledCallback(enabled))
        }
    }

    fun attachObservable(): Observable<Unit> {
        return view.attaches()
    }

    fun appBarOffsetObservable(): Observable<Int> {
        // Example: height 300px, offset -100, toolbar on, 44dp at density 3 is 132px, so 300 - 100
        // - 132 = 68. The dp value uses system display metrics, not the view's.
        return view.appBarLayout.offsetChanges().map { verticalOffset ->
            //AppBarLayout 当前可见高度，开启工具栏时再减去 44dp
            view.appBarLayout.height + verticalOffset - if (FeatureToggles.isToolbarEnabled()) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44f, Resources.getSystem().displayMetrics
            ).toInt() else 0
        }
    }

    fun setCurrentTab(i: Int) {
        // Passing false switches pages without the smooth-scroll animation.
        view.mSearchResultListContentViewPager.setCurrentItem(i, false)
    }

    fun getCurrentTab() = view.mSearchResultListContentViewPager.currentItem

    fun setAppBarExpanded(expanded: Boolean) {
        view.appBarLayout.setExpanded(expanded)
    }

    fun getShareIcon(): View = view.mShareIcon

    fun bindAppBarOffset() {
        // Offsets are zero or negative; with range 200, an offset of -200 sets collapsed true and
        // -150 sets it false.
        view.appBarLayout.offsetChanges().subscribeIn(this, {
            val offset = it.absoluteValue
            collapsed = offset >= view.appBarLayout.totalScrollRange
        }, {
            ErrorReporter.e(it)
        })
    }

    fun pageSelectedObservable(): InitialValueObservable<Int> {
        // Emits the current item on subscription, before any later selection.
        return view.mSearchResultListContentViewPager.pageSelections()
    }

}
