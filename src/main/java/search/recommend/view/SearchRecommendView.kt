/*
 * Builds a store's search entry screen as a vertical layout holding a toolbar and a container that
 * shows a trending page while the keyword is empty. Toolbar callbacks drive applyKeyword,
 * submission and back navigation. Submission picks a keyword or a fallback hint, rejects the
 * default hint strings, writes the result into the shared globalSearchParams and tracks it. It
 * then offers the keyword to SearchNavigation or to globalControlListener. A hint picked on the
 * trending page is stored in SearchConfigHolder, and a later empty submission reads it back as its
 * keyword.
 */
package search.recommend.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import lanbevio.search.model.SearchTabItem
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchConfigBean
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams
import com.lorvodex.lanbevio.store.recommend.StoreRecommendTrendingPage
import com.lorvodex.lanbevio.store.view.SearchRecommendToolBar
import widgets.toast.ToastUtils
import app.share.theme.color.ColorUtils
import app.share.utils.resource.ResourceUtils
import kotlinx.android.synthetic.main.lanbevio_view_search_recommend.view.*
import search.entry.SearchConfigHolder
import search.navigation.SearchNavigation
import search.page2.SearchPageView
import search.brandzone.track.SearchTracker
import search.brandzone.track.TrackBuilder
import app.track.event.model.ActionType
import app.track.event.model.PageType

@SuppressLint("ViewConstructor")
class SearchRecommendView(
    context: Context,
    mCurrentPageType: String,
    val globalSearchParams: GlobalSearchParams
) : LinearLayout(context), SearchPageView {

    /**
     * Receives keyword changes that SearchNavigation does not take, and back presses; while it is
     * null both are dropped.
     */
    var globalControlListener: ControlListener? = null

    /**
     * Built once on first access; the trendingPage getter it reads would create a new page and
     * listener on every call.
     */
    private val mTrendingPage: StoreRecommendTrendingPage by lazy {
        trendingPage
    }

    var mCurrentPageType: String = mCurrentPageType

    /**
     * Set on each submission to the hint from SearchConfigHolder or to the default store hint.
     */
    var configPlaceholder: String = ""

    override fun getLifecycleContext(): AppCompatActivity {
        // The cast throws unless the view was created with an AppCompatActivity context.
        return context as AppCompatActivity
    }

    override fun getTrackView(): View {
        return this
    }

    init {
        // Inflation must come before setupToolBar, which reads the toolbar view from this layout.
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_search_recommend, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(
            ColorUtils.getColor(
                com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite

            )
        )
        orientation = LinearLayout.VERTICAL
        setupToolBar()
    }

    private val trendingPage
        get() = StoreRecommendTrendingPage(context, globalSearchParams).also {
            // A chosen hint becomes the toolbar hint and replaces the shared SearchConfigBean, so
            // a later empty submission searches for that hint.
            it.trendingPageListener = object : StoreRecommendTrendingPage.TrendingPageListener {
                override fun onHintSelected(hint: String) {
                    mSearchRecommendToolBar?.setHitText(hint)
                    val bean = SearchConfigBean()
                    bean.searchWord = hint
                    SearchConfigHolder.searchConfigBean = bean
                }

                override fun onTagSelected(recommendTag: SearchTabItem) {
                    // Uses the default switch of true, so SearchNavigation is asked first.
                    notifyKeywordChanged(recommendTag.link)
                }
            }

        }

    fun clearSearchText() {
        mSearchRecommendToolBar.focusContainer()
    }

    fun setSearchText2(keyword: String?) {
        mSearchRecommendToolBar.setSearchText(keyword.orEmpty())
    }

    interface ControlListener {
        fun onClear()
        fun onKeywordChange(keyword: String)
    }

    /**
     * 通知keyword变化；switch为true且SearchNavigation.switchKeyword返回true时不通知listener
     */
    private fun notifyKeywordChanged(keyword: String, switch: Boolean = true) {
        // With switch true, the listener is skipped whenever switchKeyword returns true; with
        // switch false the listener is always called.
        if (switch && SearchNavigation.INSTANCE.switchKeyword(globalSearchParams.keyword, false, "")) {
            return
        } else {
            globalControlListener?.onKeywordChange(keyword)
        }
    }

    fun applyKeyword(keyword: String, notifyKeywordChanged: Boolean, requestFocus: Boolean = true) {
        // An empty keyword shows the trending page; any other keyword is passed to
        // onAutocompleteWords.
        if (keyword.isEmpty()) {
            showTrendingPage()
        } else {
            onAutocompleteWords(keyword)
        }
        // Focus is requested only when the change is not being notified, so typing in the toolbar,
        // which passes true, never refocuses the input.
        if (!notifyKeywordChanged && requestFocus) {
            mSearchRecommendToolBar.requestInputFocus()
        }
    }

    private fun setupToolBar() {
        mSearchRecommendToolBar.recommendListener = object : SearchRecommendToolBar.SearchRecommendListener {
            override fun onKeywordChanged(newText: String) {
                applyKeyword(newText, true)
            }

            override fun onSearchSubmitted(keyword: String) {
                val config = SearchConfigHolder.searchConfigBean
                // Fallback for empty input: the saved hint if there is one, otherwise the default
                // store hint.
                val configString = config?.searchWord
                    ?: ResourceUtils.getString(context as Activity, R.string.lanbevio_store_search_hint_default)
                configPlaceholder = configString
                // same is computed before globalSearchParams.keyword is overwritten below.
                val same = globalSearchParams.keyword == keyword
                val searchKeyword = if (TextUtils.isEmpty(keyword)) configPlaceholder else keyword
                // An empty input with no saved hint falls back to the default store hint, matches
                // here and shows a toast, and globalSearchParams stays unchanged.
                if (searchKeyword == ResourceUtils.getString(context as Activity, R.string.lanbevio_default_search_hint) || searchKeyword == ResourceUtils.getString(
                        context as Activity, R.string.lanbevio_store_search_hint_default
                    )
                ) {
                    ToastUtils.show(R.string.lanbevio_input_searchwords_frist)
                    return
                }
                with(globalSearchParams) {
                    wordFrom = "confirm"
                    this.keyword = searchKeyword
                }
                if (!TextUtils.isEmpty(searchKeyword)) {
                    // Only typed keywords are tracked, not a fallback hint.
                    if (keyword.isNotEmpty()) {
                        SearchTracker.trackSearch(globalSearchParams)
                    }
                    // Resubmitting the current keyword makes same true and switch false, so it
                    // goes straight to the listener without SearchNavigation.
                    notifyKeywordChanged(searchKeyword, !same)
                }
            }

            override fun onBackClicked() {
                globalControlListener?.onClear()
            }
        }
        // Starting hint shown before any trending hint is chosen.
        mSearchRecommendToolBar.setHitText(resources.getString(R.string.lanbevio_store_search_hint_default))
    }

    override fun onAutocompleteWords(autocompleteWords: String) {
    }

    fun updateKeyword(keyword: String, notifyKeywordChanged: Boolean, requestFocus: Boolean) {
        setSearchText2(keyword)
        applyKeyword(keyword, notifyKeywordChanged, requestFocus)
    }

    public fun trackStoreSearch() {
        // Reports a page view of the store search entry, with the session id and store id.
        TrackBuilder().apply {
            trackStoreBlock {
                action = ActionType.pageview
            }

            trackResultBlock {
                page_type = PageType.store_search_entry
                sort = "seller"
            }

            trackSearchWordBlock {
                searchId = SearchNavigation.INSTANCE.getSessionId()
            }

            trackShopBlock {
                shopId = globalSearchParams.storeId
            }
        }.flush()
    }

    /**
     * Unlike updateKeyword, this requests focus again after applyKeyword, so focus is taken even
     * when notifyKeywordChanged is true.
     */
    fun showKeyword(keyword: String, notifyKeywordChanged: Boolean, requestFocus: Boolean) {
        setSearchText2(keyword)
        applyKeyword(keyword, notifyKeywordChanged, requestFocus)
        if (requestFocus) {
            mSearchRecommendToolBar.requestInputFocus()
        }
    }

    override fun showTrendingPage() {
        // The cached page has to be detached before it is added again, so repeated calls still
        // leave a single child.
        mRecommendFlContainer.removeAllViews()
        mCurrentPageType = "recommend_trending"
        mRecommendFlContainer.addView(mTrendingPage)
        // Trending data is requested again and a page view is tracked each time this page is
        // shown.
        mTrendingPage.requestTrending()
        trackStoreSearch()
    }

    fun trackCancelSearch() {
        TrackBuilder().apply {
            trackStoreBlock {
                action = ActionType.cancel_search
            }

            trackResultBlock {
                page_type = PageType.store_search_entry
                sort = "seller"
            }

            trackSearchWordBlock {
                searchId = SearchNavigation.INSTANCE.getSessionId()
                // Records whatever text is in the input at the moment of cancelling.
                searchWords = mSearchRecommendToolBar.getCurrentInputText()
            }

            trackTagBlock {
                index = "search_entry"
            }

            trackShopBlock {
                shopId = globalSearchParams.storeId
            }
        }.flush()
    }

}
