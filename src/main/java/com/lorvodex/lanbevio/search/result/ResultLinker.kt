/*
 * Builds the search result page's child linkers and exposes a PagerAdapter whose pages are those
 * children's views. The toolbar linker is built eagerly but attached in onAttach. The five page
 * linkers are built and attached only when the adapter first asks for that page. The adapter maps
 * positions to pages through SearchPages constants and reuses one view per page. It also remembers
 * which StatusListener page is primary so that visibility changes are sent once per switch.
 */
package com.lorvodex.lanbevio.search.result

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lorvodex.foundation.framework.v2.ViewLinker
import app.search.experiment.SearchExperiments
import search.model.SearchPages
import search.result.page.SearchResultBuilder
import search.result.page.SearchResultController
import app.search.result.track.GoodsBuilder
import search.result.note.SearchResultNoteBuilder
import app.poi.search.SearchResultPoiBuilder
import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder
import app.search.result.toolbar.ResultToolbarBuilder
import app.search.result.toolbar.ResultToolbarLinker
import search.result.user.UserResultBuilder
import app.search.result.ViewTitleProvider
import app.search.result.callback.StatusListener
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.toolbar.ResultToolbarView

class ResultLinker(
    view: SearchResultView,
    controller: SearchResultController,
    component: SearchResultBuilder.Component
) : ViewLinker<SearchResultView, SearchResultController, ResultLinker, SearchResultBuilder.Component>(view, controller, component) {

    private val toolbarLinker: ResultToolbarLinker =
        ResultToolbarBuilder(component).build(view, view.findViewById<View>(R.id.toolbar) as ResultToolbarView)
    /**
     * Each page linker is built and attached on first access, which can come from a title lookup
     * as well as from instantiateItem. NONE means there is no locking around that first access.
     */
    private val noteLinker by lazy(LazyThreadSafetyMode.NONE) {
        val child = SearchResultNoteBuilder(component).build(view)
        attachChild(child)
        child
    }
    private val userLinker by lazy(LazyThreadSafetyMode.NONE) {
        val child = UserResultBuilder(component).build(view)
        attachChild(child)
        child
    }
    private val goodsLinker by lazy(LazyThreadSafetyMode.NONE) {
        val child = GoodsBuilder(component).build(view)
        attachChild(child)
        child
    }

    private val skuLinker by lazy(LazyThreadSafetyMode.NONE) {
        val child = ResultSkuBuilder(component).build(view)
        attachChild(child)
        child
    }

    private val poiLinker by lazy(LazyThreadSafetyMode.NONE) {
        val child = SearchResultPoiBuilder(component).build(view)
        attachChild(child)
        child
    }

    // The experiment adds one more result tab.
    var pageCount: Int = if (SearchExperiments.instance.enableResultTabOrder()) 4 else 3
        private set

    override fun onAttach() {
        super.onAttach()
        attachChild(toolbarLinker)
    }

    val pagerAdapter : PagerAdapter = object:PagerAdapter() {

        override fun getCount(): Int {
            return pageCount
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The page's linker stays attached and its view cached, so instantiateItem can add the
            // same view back later.
            container.removeView(obj as View?)
        }

        // Position 0 is the note page. Other positions are compared to the SearchPages constants
        // in this order, and a position matching none gives null.
        private fun pageView(position: Int) : View? {
            if (position == 0) {
                return noteLinker.view
            } else if (position == SearchPages.RESULT_GOODS_POS) {
                return goodsLinker.view
            } else if (position == SearchPages.RESULT_SKU_POS) {
                return skuLinker.view
            } else if (position == SearchPages.RESULT_USER_POS) {
                return userLinker.view
            } else if (position == SearchPages.RESULT_POI_POS) {
                return poiLinker.view
            }
            return null
        }

        override fun getPageTitle(position: Int): String {
            // Pages that do not implement ViewTitleProvider, or positions without a page, get an
            // empty title.
            return (pageView(position) as? ViewTitleProvider)?.let{
                it.viewTitle
            } ?: ""
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pageView(position)
            view?.let {
                // A view still in this container is removed before being re-added, because addView
                // rejects a view that already has a parent.
                if (container == it.parent) {
                    container.removeView(it)
                }
                container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return it
            }
            return super.instantiateItem(container, position)
        }


        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key.
            return view == obj
        }

        // Stays null until the first StatusListener page becomes primary.
        private var primaryListener:StatusListener? = null

        // Tells the previously shown page it is hidden and the new one it is visible.
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            (pageView(position) as? StatusListener)?.let {
                // ViewPager calls this repeatedly for the same page. For example, moving from note
                // listener A to goods listener B sends false to A and true to B, and later calls
                // with B change nothing. Pages that are not StatusListeners go to the base method
                // and leave primaryListener unchanged.
                if (it != primaryListener) {
                    primaryListener?.onVisibilityChanged(false)
                    it.onVisibilityChanged(true)
                    primaryListener = it
                }
            }?: super.setPrimaryItem(container, position, obj)
        }

    }

}
