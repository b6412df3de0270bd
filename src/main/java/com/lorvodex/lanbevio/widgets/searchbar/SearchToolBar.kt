/*
 * A search bar view that opens the search page when tapped and rotates hint words taken from
 * search configs for the current feed. requestSearchConfigs or loadStoreSearchConfigs pick a
 * referPage and, each time configLoader calls back, pass repository configs to
 * refreshSearchConfig, which fills the carousel in mSearToolBarTv. referPage is then reused by
 * openSearchPage for tracking and by showGuide to block the guide on the store page. While
 * attached, the view fades with ScrollAlphaEvent and uses fragment callbacks to join or leave the
 * activity lifecycle, which pauses, resumes or stops the carousel.
 */
package com.lorvodex.lanbevio.widgets.searchbar

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchConfigBean
import com.lorvodex.xhstheme.R as ThemeR
import lanbevio.search.core.SearchConfigRepository
import app.core.search.GuideHelper
import lanbevio.search.core.GoodsClickTracker
import lanbevio.search.model.PageSourceType
import lib.common.alioth.helper.LayoutParamsFactory
import search.helpers.ErrorReporter as SearchLogger
import lanbevio.search.guide.SearchGuideView as GuidePopup
import app.core.search.widgets.searchbar.ScrollAlphaEvent
import lanbevio.search.guide.SearchConfigUpdater as SearchConfigLoader
import search.brandzone.track.SearchTracker
import lanbevio.search.guide.ImeVisibilityWatcher as TransitionHelper
import com.app.core.bus.EventCenter as MsgSubject
import app.share.utils.resource.ResourceUtils
import app.modules.uikit.click.ClickBinder
import app.common.theme.res.ThemeResources
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.lanbevio_view_search_tool_bar.view.*

/**
 * A toolbar used to triage to search page
 */
class SearchToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    // Tag passed to every SearchLogger.log call in this class.
    private val logTag = SearchToolBar::class.java.simpleName
    // Starts as "explore_feed" and is overwritten by requestSearchConfigs, loadStoreSearchConfigs,
    // refreshSearchConfig and setReferPage; the value "store_feed" blocks the guide and sets the
    // store flag in updateData.
    private var referPage: String = "explore_feed"
    private val configLoader = SearchConfigLoader()
    // Null when the view's context is not an AppCompatActivity; then lifecycle observing, fragment
    // callbacks and transitionHelper are all skipped.
    private val activity = context as? AppCompatActivity
    // Built on the window's decor view, so it exists only when activity does.
    private val transitionHelper: TransitionHelper? = activity?.let { TransitionHelper.Companion().create(it.window.decorView) }

    // Created lazily in showGuide and set back to null by the popup's dismiss callback.
    private var guidePopup: GuidePopup? = null
    // Set true in showGuide and false only in the dismiss callback, so showGuide cannot open a
    // second bubble.
    private var guideShowing: Boolean = false
    // Event-bus subscription made in onAttachedToWindow and disposed in onDetachedFromWindow.
    private var subscription: Disposable? = null

    init {
        // Inflates with this view as the root, so the layout's children become children of the
        // toolbar and mSearToolBarTv is reachable through the synthetic accessors.
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_search_tool_bar, this)
        // The click handler is bound to the whole toolbar, so a tap anywhere on it opens the
        // search page.
        ClickBinder.bind(this, Consumer<Any> {
            openSearchPage()
        })
    }

    // Returns null only when transitionHelper exists and is not expanded. Otherwise, including
    // when the helper is null, it returns the bar and its front text named "search_tool_bar" and
    // "search_tool_bar_text" for the shared-element transition.
    private fun getShareElementsPairs(): Array<android.util.Pair<View, String>>? {
        if (transitionHelper != null && !transitionHelper.expanded) {
            return null
        }
        val toolbarPair = android.util.Pair.create(mSearToolBarTv as View, "search_tool_bar")
        val textPair = android.util.Pair.create(mSearToolBarTv.findViewById<TextView>(R.id.frontTextView) as View, "search_tool_bar_text")
        return arrayOf(toolbarPair, textPair)
    }

    // Each fragment view created in the activity adds this view as an observer of the activity
    // lifecycle, and each fragment view destroyed removes it.
    private val fragmentCallback: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            activity?.lifecycle?.addObserver(this@SearchToolBar)
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentViewDestroyed(fm, f)
            activity?.lifecycle?.removeObserver(this@SearchToolBar)
        }
    }

    // The guide is dismissed before the search activity launches; transitionHelper is reset and
    // the search is tracked after launch, using the current placeholder and referPage.
    fun openSearchPage() {
        dismissGuide()
        // mark the search guide as done once the toolbar has been used
        LayoutParamsFactory.execute(GuideResetAction)
        GoodsClickTracker.openSearchActivity(
                context as Activity,
                referPage,
                mSearToolBarTv.getCurrentPlaceHolder(),
                getShareElementsPairs()
        )
        transitionHelper?.reset()
        SearchTracker.trackSearch(referPage)
    }

    // A nested object holds no reference to the toolbar, so passing it on does not keep the view
    // alive.
    private object GuideResetAction : () -> Unit {
        override fun invoke() {
            GuideHelper.runSearchGuideStatus(true)
        }
    }

    // When words is null or empty, one bean using the default hint as both fields with type "" is
    // shown. Example: words = null and configReferPage "store_feed" gives a single default entry,
    // with true passed to updateData.
    private fun refreshSearchConfig(configReferPage: String, words: List<SearchConfigBean>?) {
        SearchLogger.log(logTag, "refreshSearchConfigInner list size = ${words?.size}, referPage= $configReferPage")
        this.referPage = configReferPage
        val dataList = if (words.isNullOrEmpty()) {
            // 这里可能拿不到hint text， 拿了默认值
            val defaultValue = ResourceUtils.getString(context as Activity, R.string.lanbevio_default_search_hint)
            listOf(SearchConfigBean(defaultValue, defaultValue, type = ""))
        } else {
            words
        }
        mSearToolBarTv.updateData(dataList, referPage == "store_feed")
    }

    // Both branches use the same text colour and set one icon drawable as the left compound
    // drawable of both text views. The light theme reads resources through ResourceUtils with this
    // context, and the dark theme reads them through ThemeResources with the darkmode icon.
    fun applyTheme(isLightTheme: Boolean) {
        val iconRes = if (isLightTheme) R.drawable.lanbevio_search_icon else R.drawable.lanbevio_search_icon_darkmode
        val drawableFlag = ResourceUtils.getDrawable(context, iconRes)
        if (isLightTheme) {
            mSearToolBarTv.setBackgroundResource(R.drawable.lanbevio_bg_search_bar)
            mSearToolBarTv.findViewById<TextView>(R.id.frontTextView).setTextColor(ResourceUtils.getColor(context, ThemeR.color.xhsTheme_colorGrayLevel3))
            mSearToolBarTv.findViewById<TextView>(R.id.backwardTextView).setTextColor(ResourceUtils.getColor(context, ThemeR.color.xhsTheme_colorGrayLevel3))
            mSearToolBarTv.findViewById<TextView>(R.id.frontTextView).setCompoundDrawablesWithIntrinsicBounds(drawableFlag, null, null, null)
            mSearToolBarTv.findViewById<TextView>(R.id.backwardTextView).setCompoundDrawablesWithIntrinsicBounds(drawableFlag, null, null, null)
        } else {
            mSearToolBarTv.background = ThemeResources.getDrawable(R.drawable.lanbevio_bg_search_bar)
            mSearToolBarTv.findViewById<TextView>(R.id.frontTextView).setTextColor(ThemeResources.getColor(ThemeR.color.xhsTheme_colorGrayLevel3))
            mSearToolBarTv.findViewById<TextView>(R.id.backwardTextView).setTextColor(ThemeResources.getColor(ThemeR.color.xhsTheme_colorGrayLevel3))
            mSearToolBarTv.findViewById<TextView>(R.id.frontTextView).setCompoundDrawablesWithIntrinsicBounds(drawableFlag, null, null, null)
            mSearToolBarTv.findViewById<TextView>(R.id.backwardTextView).setCompoundDrawablesWithIntrinsicBounds(drawableFlag, null, null, null)
        }
    }

    // The mapping runs inside the loader callback, so referPage changes only when an update
    // arrives. Tab 0 gives HOME and "follow_feed", tab 2 gives EXPLORE and "nearby_feed", and any
    // other index gives EXPLORE and "explore_feed".
    fun requestSearchConfigs(tabIndex: Int) {
        configLoader.subscribeUpdates {
            val buttonDataSource: PageSourceType = if (tabIndex == 0) PageSourceType.HOME else PageSourceType.EXPLORE
            val newReferPage = when (tabIndex) {
                0 -> "follow_feed"
                2 -> "nearby_feed"
                else -> "explore_feed"
            }
            referPage = newReferPage
            refreshSearchConfig(newReferPage, SearchConfigRepository.instance.getConfigsByType(
                    buttonDataSource, false))
        }
    }

    // Does nothing unless guideShowing is true; the flag is cleared by the popup's own dismiss
    // callback.
    fun dismissGuide() {
        // 引导气泡
        if (guideShowing) {
            guidePopup?.dismissIfShowing()
        }
    }

    fun loadStoreSearchConfigs() {
        // Set before subscribing so that showGuide is blocked at once, even before the first
        // config update.
        referPage = "store_feed"
        configLoader.subscribeUpdates {
            refreshSearchConfig("store_feed", SearchConfigRepository.instance.getConfigsByType(
                    PageSourceType.STORE, false))
        }
    }

    // Returns early if GuideHelper forbids the guide, a bubble is already up, or the page is the
    // store feed; otherwise it marks the guide as shown before showing it.
    fun showGuide() {
        if (!GuideHelper.canShowSearchGuide() || guideShowing) {
            return
        }
        if (referPage == "store_feed") {
            return
        }
        //气泡懒加载
        if (guidePopup == null) {
            // The dismiss callback drops the popup and clears the flag, so the next showGuide call
            // builds a new bubble.
            guidePopup = GuidePopup(context, this, {
                this.guidePopup = null
                guideShowing = false
            })
        }
        GuideHelper.markGuideShown()
        guidePopup?.show()
        guideShowing = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Errors from the event stream are swallowed by the error consumer, so they never reach
        // the caller.
        subscription = MsgSubject.toObservable(ScrollAlphaEvent::class.java)
                .subscribe(Consumer { this.onEvent(it) }, object : Consumer<Throwable> {
                    fun ignore(throwable: Throwable?) {
                        // do nothing
                    }

                    override fun accept(throwable: Throwable?) {
                        ignore(throwable)
                    }
                })
        // Passing false registers the callbacks for direct child fragments only, not for nested
        // ones.
        activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallback, false)
    }

    override fun onDetachedFromWindow() {
        // The subscription and the callbacks are released before super so no event reaches a
        // detached view.
        subscription?.dispose()
        activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentCallback)
        super.onDetachedFromWindow()
    }

    // Alpha is applied only when the event is non-null, the view is shown and part of it is on
    // screen; it sets the bar and the front text, not the backward text.
    fun onEvent(event: ScrollAlphaEvent?) {
        val rect = Rect()
        if (event != null && isShown && getGlobalVisibleRect(rect)) {
            SearchLogger.log(logTag, "onEvent alpha = ${event.alpha()}")
            this@SearchToolBar.mSearToolBarTv.alpha = event.alpha()
            this@SearchToolBar.mSearToolBarTv.findViewById<TextView>(R.id.frontTextView).alpha = event.alpha()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPagePause() {
        setPaused(true)
    }

    // Resumes the carousel only if some part of the bar is on screen, but always resets
    // transitionHelper.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onPageStart() {
        val rect = Rect()
        if (getGlobalVisibleRect(rect)) {
            setPaused(false)
        }
        transitionHelper?.reset()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onPostPageEndEvent() {
        // On activity destroy the carousel is stopped and configLoader is disposed, ending config
        // refreshes.
        mSearToolBarTv.stopCarousel()
        configLoader.dispose()
    }

    // Called from onPagePause and onPageStart, and forwards the flag to
    // mSearToolBarTv.setCarouselRunning.
    fun setPaused(isPause: Boolean) {
        SearchLogger.log(logTag, "setPaused =  $isPause, referPage= $referPage")
        mSearToolBarTv.setCarouselRunning(isPause)
    }

    // Changes only the stored page name and loads no configs; the next config refresh overwrites
    // it.
    fun setReferPage(referPage: String) {
        this.referPage = referPage
    }
}
