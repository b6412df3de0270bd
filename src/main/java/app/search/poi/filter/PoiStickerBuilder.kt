/*
 * Builds the sticker bar of POI search results and its router. build inflates the sticker layout
 * and pairs it with a new FilterController. It then assembles a component from the parent's
 * dependency and a PoiStickerModule, and hands all three to PoiStickerRouter. The component type
 * also extends both pop view dependencies, so the router can pass it straight to the builders of
 * the normal and single pop views.
 */
package app.search.poi.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.poi.search.PagePresenter
import app.poi.search.UserResultPresenter as SearchResultPoiManager
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.search.result.poi.sticker.SearchResultPoiStickerView
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import search.poi.filter.PoiFilterPopViewBuilder
import search.poi.filter.singlepopview.PoiFilterSinglePopViewBuilder
import search.poi.model.PoiFilterType
import search.poi.model.PoiSortType

/**
 * 筛选器Picker
 */
class PoiStickerBuilder(dependency: PoiStickerDependency) :
        BaseBuilder<SearchResultPoiStickerView, PoiStickerRouter, PoiStickerBuilder.PoiStickerDependency>(dependency) {


    /**
     * Inflates without adding the view to the parent, because attachToRoot is false. The cast
     * fails if the layout's root is not a SearchResultPoiStickerView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchResultPoiStickerView {
        return inflater.inflate(R.layout.lanbevio_search_result_poi_sticker_layout, parentViewGroup, false) as SearchResultPoiStickerView
    }

    /**
     * The parent group is used only by createView. The controller is created before the module so
     * that the same instance reaches both the component and the router.
     */
    fun build(parentViewGroup: ViewGroup): PoiStickerRouter {
        val view = createView(parentViewGroup)

        val controller = FilterController()
        val component = DaggerFilterComponent
                .builder()
                .setDependencies(dependency)
                .setModule(PoiStickerModule(view, controller))
                .build()

        return PoiStickerRouter(view, controller, component)
    }

    /**
     * Supplied by the parent: shared PublishSubjects for filter types, visibility flags and sort
     * actions, plus the repository, page presenter, search action stream and activity.
     */
    interface PoiStickerDependency {
        fun stickerSortSubject(): PublishSubject<PoiFilterType>
        fun stickerComprehensiveSubject(): PublishSubject<PoiFilterType>
        fun stickerPriceSubject(): PublishSubject<PoiFilterType>
        fun stickerFilterRepository(): SearchResultPoiManager
        fun stickerVisibilitySubject(): PublishSubject<Boolean>
        fun stickerDataProvider(): PagePresenter
        fun stickerBooleanSubject(): PublishSubject<Boolean>

        fun stickerActionSubject(): PublishSubject<PoiSortType>

        fun searchActionObservable(): Observable<SearchActionData>
        fun activity(): XhsActivity
    }

    class PoiStickerModule(view: SearchResultPoiStickerView, controller: FilterController) :
            ViewRouter<SearchResultPoiStickerView, FilterController>(view, controller) {
        fun presenter(): FilterPresenter {
            return FilterPresenter(view)
        }

        /**
         * Each call returns a new subject, not a shared one.
         */
        fun createFilterTypeSubject(): PublishSubject<PoiFilterType> {
            return PublishSubject.create()
        }

    }

    interface PoiStickerComponent : Component<FilterController>,
            PoiFilterPopViewBuilder.PoiFilterPopViewDependency,
            PoiFilterSinglePopViewBuilder.PoiFilterSinglePopViewDependency

}
