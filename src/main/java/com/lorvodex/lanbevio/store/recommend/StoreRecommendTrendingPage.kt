/*
 * Shows a list of trending search tags and connects it to a presenter that is created lazily from
 * the search params and added as an observer of the host activity's lifecycle. requestTrending
 * sends a request action to the presenter, which answers through the view callbacks.
 * showSuggestions replaces the list contents, while showTagGroup and setHint are passed on to
 * trendingPageListener. The loadingMore flag is set when the load-more footer appears and cleared
 * only by the next showSuggestions. The exposure helper is refreshed after every list update and
 * released when the view detaches.
 */
package com.lorvodex.lanbevio.store.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import com.lorvodex.lanbevio.store.recommend.adapter.StoreRecommendTrendingAdapter
import com.lorvodex.lanbevio.store.recommend.presenter.StoreRecommendTrendingPresenter
import kotlinx.android.synthetic.main.lanbevio_simple_list_page.view.*
import lanbevio.search.model.SearchTabItem
import app.search.bean.tag.RecommendTrendingTagGroup
import search.page2.SearchSuggestView as StoreRecommendView
import search.trending.SearchTrendingItem as TrendingRequest
import search.trending.TrendingTagCountInfo
import lib.core.search.store.exposure.ExposureHelper
import com.lorvodex.performance.track.TrackHelper

@SuppressLint("ViewConstructor")
class StoreRecommendTrendingPage(context: Context, searchParams: GlobalSearchParams) : FrameLayout(context), StoreRecommendView {
    /**
     * The presenter is given this page as its view, and it is first created in init when it is
     * registered as a lifecycle observer.
     */
    private val trendingPresenter: SearchBasePresenter by lazy {
        StoreRecommendTrendingPresenter(this, searchParams)
    }

    /**
     * Stops a second footer from showing while the first load is still waiting for a
     * showSuggestions call.
     */
    private var loadingMore = false
    var trendingPageListener: TrendingPageListener? = null

    /**
     * The adapter starts with an empty list, and showSuggestions changes its data list in place.
     */
    private val mAdapter: StoreRecommendTrendingAdapter by lazy {
        StoreRecommendTrendingAdapter(arrayListOf(), context, trendingPresenter)
    }

    private var exposureHelper: ExposureHelper? = null

    init {
        // Inflating first is required: lanbevioSimpleRv below resolves to a child of this layout.
        LayoutInflater.from(context).inflate(R.layout.lanbevio_simple_list_page, this)

        (lifecycleContext as ComponentActivity).lifecycle.addObserver(trendingPresenter)


        // The recycler view must be set up and given its adapter before the listener and the
        // exposure helper below are attached to it.
        lanbevioSimpleRv.setup()
        lanbevioSimpleRv.adapter = mAdapter
        lanbevioSimpleRv.setHintText("每日零点更新")
        // Shows the load-more footer once, while more tags are available and no load is pending
        lanbevioSimpleRv.setOnLastItemVisibleListener {
            val trendingTagCountInfo = trendingPresenter.getStatus(TrendingTagCountInfo::class)
            // If the status is null or isSelected is false, the footer is not shown.
            if (trendingTagCountInfo ?.isSelected ?: false) {
                if (loadingMore)
                    return@setOnLastItemVisibleListener
                lanbevioSimpleRv.showLoadMore(TrackHelper.Companion.loadingState())
                loadingMore = true
            }
        }

        exposureHelper = ExposureHelper(lanbevioSimpleRv)
    }

    fun requestTrending() {
        trendingPresenter.handleAction(TrendingRequest())
    }

    override fun showSuggestions(list: List<Any>) {
        loadingMore = false
        // The diff is taken against the old contents before they are replaced. For example, old
        // [group "x"] and new [group "x", B] gives a change at 0 and an insert at 1.
        val diffUtil = DiffUtil.calculateDiff(DiffCallback(mAdapter.data, list))
        diffUtil.dispatchUpdatesTo(mAdapter)
        mAdapter.data.clear()
        mAdapter.data.addAll(list)
        // After each update the session is restarted and the list scrolls back to the top.
        lanbevioSimpleRv.setSessionStart(true)
        lanbevioSimpleRv.type = "Recommend"
        lanbevioSimpleRv.scrollToPosition(0)
        exposureHelper?.refresh()
    }

    override fun showTagGroup(recommendTag: SearchTabItem) {
        trendingPageListener?.onTagSelected(recommendTag)
    }

    override fun setHint(hint: String) {
        // Empty hints are dropped.
        if (hint.isNotEmpty()) {
            trendingPageListener?.onHintSelected(hint)
        }
    }

    override fun getLifecycleContext(): AppCompatActivity {
        // If the context is not an AppCompatActivity, this cast throws, and init fails when it
        // registers the presenter.
        return context as AppCompatActivity
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exposureHelper?.release()
    }

    /**
     * The host implements this to receive the tag and the hint that come from the presenter.
     */
    interface TrendingPageListener {
        fun onTagSelected(recommendTag: SearchTabItem)
        fun onHintSelected(hint: String)
    }

    /**
     * Items are compared first by simple class name and then, for tag groups only, by title.
     */
    class DiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        // Tag groups of the same type are the same item when their titles match
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldList[oldItemPosition].javaClass.simpleName != newList[newItemPosition].javaClass.simpleName) {
                return false
            } else if (oldList[oldItemPosition] is RecommendTrendingTagGroup) {
                val newItem = newList[newItemPosition] as? RecommendTrendingTagGroup
                return newItem != null && (oldList[oldItemPosition] as RecommendTrendingTagGroup).title == newItem.title
            }
            // Items of the same class that are not tag groups never match, so they are removed and
            // inserted again.
            return false
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Every matched pair counts as changed, so its row is rebound.
            return false
        }

    }

}
