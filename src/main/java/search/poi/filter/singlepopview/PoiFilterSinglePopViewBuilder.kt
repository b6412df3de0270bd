/*
 * Builds the single pop view, which PoiStickerRouter shows only for the comprehensive filter type.
 * build inflates its own layout and creates a SinglePopViewController. It then assembles
 * DaggerSinglePopViewComponent from the dependency and a PoiFilterSinglePopViewModule. The
 * returned SinglePopViewBuilder holds the view, controller and component; the router places it in
 * its overlay and attaches it. Unlike the normal pop view, its dependency also carries a
 * PoiSortType subject for actions.
 */
package search.poi.filter.singlepopview

import android.view.LayoutInflater
import android.view.ViewGroup
import app.poi.search.UserResultPresenter as SearchResultPoiManager
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.poi.singlePopView.SearchResultPoiFilterSinglePopViewPresenter
import com.lorvodex.lanbevio.search.result.poi.singlePopView.SearchResultPoiFilterSinglePopViewView
import io.reactivex.subjects.PublishSubject
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import search.poi.model.PoiFilterType
import search.poi.model.PoiSortType

class PoiFilterSinglePopViewBuilder(dependency: PoiFilterSinglePopViewDependency) :
        BaseBuilder<SearchResultPoiFilterSinglePopViewView, SinglePopViewBuilder, PoiFilterSinglePopViewBuilder.PoiFilterSinglePopViewDependency>(dependency) {

    /**
     * The cast fails if the layout root is not a SearchResultPoiFilterSinglePopViewView. Because
     * attachToRoot is false, adding the view to a parent is left to the router.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchResultPoiFilterSinglePopViewView {
        return inflater.inflate(R.layout.lanbevio_search_result_poi_filter_single_popview, parentViewGroup, false) as SearchResultPoiFilterSinglePopViewView
    }

    fun build(parentViewGroup: ViewGroup): SinglePopViewBuilder {
        val view = createView(parentViewGroup)

        val controller = SinglePopViewController()
        val component = DaggerSinglePopViewComponent
                .builder()
                .dependencies(dependency)
                .module(PoiFilterSinglePopViewModule(view, controller))
                .build()

        return SinglePopViewBuilder(view, controller, component)
    }

    /**
     * Also extended by PoiStickerComponent, so the same sticker component that serves the normal
     * pop view supplies these subjects and the repository.
     */
    interface PoiFilterSinglePopViewDependency {
        fun comprehensiveSubject(): PublishSubject<PoiFilterType>
        fun priceSubject(): PublishSubject<PoiFilterType>
        fun distanceSubject(): PublishSubject<PoiFilterType>
        fun singlePopActionSubject(): PublishSubject<PoiSortType>
        fun filterRepository(): SearchResultPoiManager
    }

    class PoiFilterSinglePopViewModule(view: SearchResultPoiFilterSinglePopViewView, controller: SinglePopViewController) :
            ViewRouter<SearchResultPoiFilterSinglePopViewView, SinglePopViewController>(view, controller) {
        /**
         * Each call creates a new presenter over the inflated view.
         */
        fun presenter(): SearchResultPoiFilterSinglePopViewPresenter {
            return SearchResultPoiFilterSinglePopViewPresenter(view)
        }

    }

    interface PoiFilterSinglePopViewComponent : Component<SinglePopViewController>

}
