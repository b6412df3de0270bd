/*
 * Shows and removes the filter pop views of the sticker bar in an overlay on the activity's decor
 * view. showFilterView builds a normal or single pop view from the shared component and places it
 * in one reusable container just below the sticker's bottom view. It then attaches the pop view as
 * a child. removeFromWindow takes the container off the window and detaches any pop views. Both
 * paths cast the view's context to Activity and its decor view to FrameLayout, so either cast
 * fails if that does not hold.
 */
package app.search.poi.filter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.poi.sticker.SearchResultPoiStickerView
import com.lorvodex.foundation.framework.v2.ViewLinker
import search.poi.filter.FilterPopHolder
import search.poi.filter.PoiFilterPopViewBuilder
import search.poi.filter.singlepopview.PoiFilterSinglePopViewBuilder
import search.poi.filter.singlepopview.SinglePopViewBuilder
import search.poi.model.PoiFilterType

class PoiStickerRouter(view: SearchResultPoiStickerView, controller: FilterController, component: PoiStickerBuilder.PoiStickerComponent) :
        ViewLinker<SearchResultPoiStickerView, FilterController, PoiStickerRouter, PoiStickerBuilder.PoiStickerComponent>(view, controller, component) {

    /**
     * Created once and reused for every pop view. Because it is cleared before each add, it holds
     * at most one pop view at a time.
     */
    private val container = FrameLayout(view.context)

    /**
     * These are assigned only in showFilterView. They stay uninitialised until the first pop view
     * of their kind is shown.
     */
    private lateinit var poiFilterPopViewBuilder: PoiFilterPopViewBuilder
    private lateinit var poiFilterPopViewLinker: FilterPopHolder

    private lateinit var poiFilterSinglePopViewBuilder: PoiFilterSinglePopViewBuilder
    private lateinit var poiFilterSinglePoiViewLinker: SinglePopViewBuilder

    fun removeFromWindow() {
        val activity = view.context as Activity
        activity.window.decorView.let {
            val container = it as FrameLayout
            container.removeView(this.container)
            detachPopViews()
        }
    }


    /**
     * The isInitialized checks let this run before either kind has been built. Each built linker
     * is detached and then removed from this router's children.
     */
    private fun detachPopViews() {
        if (::poiFilterPopViewLinker.isInitialized) {
            poiFilterPopViewLinker.detach()
            detachChild(poiFilterPopViewLinker)
        }
        if (::poiFilterSinglePoiViewLinker.isInitialized) {
            poiFilterSinglePoiViewLinker.detach()
            detachChild(poiFilterSinglePoiViewLinker)
        }
    }

    fun showFilterView(filterType: PoiFilterType) {
        // The comprehensive type uses the single pop view and every other type uses the normal
        // one. Each call detaches the pop views shown before and builds a new linker.
        val singlePopViewType = filterType == PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE
        detachPopViews()
        if (singlePopViewType) {
            poiFilterSinglePopViewBuilder = PoiFilterSinglePopViewBuilder(component).also { builder ->
                poiFilterSinglePoiViewLinker = builder.build(view)
            }
        } else {
            poiFilterPopViewBuilder = PoiFilterPopViewBuilder(component).also { builder ->
                poiFilterPopViewLinker = builder.build(view)
            }
        }
        // These are the window coordinates of the bottom view's top-left corner. With its top at y
        // = 300, the container's top margin becomes 301. The margin is applied only when the
        // container is first added; later calls find it already attached and skip addView.
        val coordinate = IntArray(2)
        view.findViewById<View>(R.id.stickerBottomView).getLocationInWindow(coordinate)
        val activity = view.context as Activity
        activity.window.decorView.let {
            val container = it as FrameLayout
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.topMargin = coordinate[1] + 1
            if (this.container.parent == null) {// 这个容器只被添加一次
                container.addView(this.container, params)
            }
            // Drops the previous pop view so that only the newly built one is shown.
            this.container.removeAllViews()
            val childRouter = if (singlePopViewType) poiFilterSinglePoiViewLinker else poiFilterPopViewLinker
            this.container.addView(childRouter.view)
            attachChild(childRouter)
        }
    }
}
