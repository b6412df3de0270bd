/*
 * Builds the normal filter pop view, which is used for every filter type except comprehensive.
 * build inflates the pop layout and creates a FilterPopController. It then assembles
 * DaggerFilterPopComponent from the dependency and a PoiFilterPopViewModule. The result is a
 * FilterPopHolder, which PoiStickerRouter adds to its overlay container and attaches as a child.
 */
package search.poi.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.poi.search.UserResultPresenter as SearchResultPoiManager
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.poi.popview.SearchResultPoiFilterPopViewView
import io.reactivex.subjects.PublishSubject
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import search.poi.model.PoiFilterType
import search.poi.filter.FilterPopComponent as DaggerFilterPopComponent

/**
 * 正常的筛选弹窗
 */
class PoiFilterPopViewBuilder(dependency: PoiFilterPopViewDependency) :
        BaseBuilder<SearchResultPoiFilterPopViewView, FilterPopHolder, PoiFilterPopViewBuilder.PoiFilterPopViewDependency>(dependency) {

    /**
     * The cast fails if the layout root is not a SearchResultPoiFilterPopViewView. Because
     * attachToRoot is false, adding the view to a parent is left to the router.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchResultPoiFilterPopViewView {
        return inflater.inflate(R.layout.lanbevio_search_result_poi_filter_popview, parentViewGroup, false) as SearchResultPoiFilterPopViewView
    }

    /**
     * The parent group is used only for inflating. The router, not this method, places the
     * returned view in its container.
     */
    fun build(parentViewGroup: ViewGroup): FilterPopHolder {
        val view = createView(parentViewGroup)

        val controller = FilterPopController()
        val component = DaggerFilterPopComponent
                .builder()
                .dependencies(dependency)
                .module(PoiFilterPopViewModule(view, controller))
                .build()

        return FilterPopHolder(view, controller, component)
    }

    /**
     * Extended by PoiStickerBuilder.PoiStickerComponent, so the sticker's component supplies these
     * four filter-type subjects and the repository.
     */
    interface PoiFilterPopViewDependency {
        fun sortSubject(): PublishSubject<PoiFilterType>
        fun distanceSubject(): PublishSubject<PoiFilterType>
        fun priceSubject(): PublishSubject<PoiFilterType>
        fun comprehensiveSubject(): PublishSubject<PoiFilterType>
        fun filterRepository(): SearchResultPoiManager
    }

    class PoiFilterPopViewModule(view: SearchResultPoiFilterPopViewView, controller: FilterPopController) :
            ViewRouter<SearchResultPoiFilterPopViewView, FilterPopController>(view, controller) {
        /**
         * Each call makes a new FilterPopView over the same inflated view.
         */
        fun presenter(): FilterPopView {
            return FilterPopView(view)
        }

    }

    interface PoiFilterPopViewComponent : Component<FilterPopController>

}
