/*
 * Drives four TextView tabs looked up by id in the sticker view. The four subject methods give
 * their throttled clicks, presentFilter sets one tab's selected state and label, and resetFilter
 * does the same for every type with open false. Labels are read from the UserResultPresenter
 * passed in, so calling resetFilter after that presenter changes refreshes every tab.
 */
package app.search.poi.filter

import android.widget.TextView
import app.core.utils.view.throttleClicks
import app.poi.search.UserResultPresenter
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.poi.sticker.SearchResultPoiStickerView
import framework.base.BasePresenter
import io.reactivex.Observable
import search.poi.model.PoiFilterType

/**
 * The filter bar of the POI results: one tab a filter type (sort, city, region, category). A tab
 * shows the current choice of its type, or the type's name while nothing is chosen, and is
 * selected while its filter view is open.
 */
class FilterPresenter(view: SearchResultPoiStickerView) : BasePresenter<SearchResultPoiStickerView>(view) {

    /**
     * The !! throws if the layout has no view with this id, and the other three subject methods
     * behave the same way.
     */
    fun comprehensiveSubject(): Observable<Unit> = tab(PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE)!!.throttleClicks()

    fun citySubject(): Observable<Unit> = tab(PoiFilterType.POI_FILTER_TYPE_CITY)!!.throttleClicks()

    fun regionSubject(): Observable<Unit> = tab(PoiFilterType.POI_FILTER_TYPE_REGION)!!.throttleClicks()

    fun categorySubject(): Observable<Unit> = tab(PoiFilterType.POI_FILTER_TYPE_CATEGORY)!!.throttleClicks()

    /** Marks the tab of the type open or closed and shows its current choice. */
    fun presentFilter(activity: XhsActivity, open: Boolean, type: PoiFilterType, repo: UserResultPresenter) {
        // A type outside the four mapped ones, or a missing view, returns here and leaves
        // everything unchanged.
        val tab = tab(type) ?: return
        tab.isSelected = open
        tab.text = title(activity, type, repo)
    }

    /** Closes every tab and shows the choices that the repository holds now. */
    fun resetFilter(activity: XhsActivity, repo: UserResultPresenter) {
        for (type in PoiFilterType.values()) {
            presentFilter(activity, false, type, repo)
        }
    }

    private fun tab(type: PoiFilterType): TextView? = when (type) {
        PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE -> view.findViewById(R.id.poiFilterComprehensive)
        PoiFilterType.POI_FILTER_TYPE_CITY -> view.findViewById(R.id.poiFilterCity)
        PoiFilterType.POI_FILTER_TYPE_REGION -> view.findViewById(R.id.poiFilterRegion)
        PoiFilterType.POI_FILTER_TYPE_CATEGORY -> view.findViewById(R.id.poiFilterCategory)
        else -> null
    }

    private fun title(activity: XhsActivity, type: PoiFilterType, repo: UserResultPresenter): String {
        // For sort, the label is the shortName of the first selected option; for example, option A
        // unselected and option B selected with shortName Near give Near, while no selected option
        // gives null and so the default title.
        val chosen = if (type == PoiFilterType.POI_FILTER_TYPE_COMPREHENSIVE) {
            repo.sortOptions.firstOrNull { it.isSelected }?.shortName
        } else {
            // An entry with an empty childName falls back to parentName, and a type with no entry
            // in filterMap gives null.
            repo.filterMap[type]?.let { if (it.childName.isNotEmpty()) it.childName else it.parentName }
        }
        return if (chosen.isNullOrEmpty()) activity.getString(defaultTitle(type)) else chosen
    }

    /**
     * The comprehensive type and any other unlisted type fall through to the sort string.
     */
    private fun defaultTitle(type: PoiFilterType): Int = when (type) {
        PoiFilterType.POI_FILTER_TYPE_CITY -> R.string.lanbevio_poi_filter_city
        PoiFilterType.POI_FILTER_TYPE_REGION -> R.string.lanbevio_poi_filter_region
        PoiFilterType.POI_FILTER_TYPE_CATEGORY -> R.string.lanbevio_poi_filter_category
        else -> R.string.lanbevio_poi_filter_sort
    }
}
