/*
 * Wraps the POI page API calls with fixed paging and location arguments. Two of the calls pass
 * their responses through mappers before callers receive them. Those mappers are stateless
 * singletons shared by every call.
 */
package poi.page

import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDish
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem
import io.reactivex.Observable
import io.reactivex.functions.Function
import poi.model.LoadMoreItem
import poi.model.PoiIndexNotes
import poi.model.PoiApi as PoiPageApis
import search.helpers.SearchUtils

object PoiPageRepository {

    /**
     * Always asks for the first 10 child scenes, starting at offset 0, near the current location
     * string.
     */
    fun fetchChildSceneInfo(poiId: String) = PoiPageApis.getPoiChildSceneInfo(poiId, SearchUtils.getLocationString(), 0, 10)

    /**
     * Asks for page 1 with 6 items, and makes a new search id on every call.
     */
    fun fetchSurroundSites(poiId: String, categoryId: String) = PoiPageApis.getPoiSurroundSiteList(poiId, categoryId, 1, 6,
            geo = SearchUtils.getLocationString(), searchId = SearchUtils.generateId())

    /**
     * Fetches pages of 12 notes. The list returned holds the notes followed by one LoadMoreItem,
     * and the total count comes with it.
     */
    fun fetchNoteList(poiId: String, keyword: String, pageIndex: Int): Observable<Pair<List<Any>, Long>> =
            PoiPageApis.getPoiNoteList(poiId, keyword, pageIndex, 12).map(PoiNoteListMapper.instance)


    fun fetchRestaurantDishes(poiId: String) = PoiPageApis.getPoiRestaurantRecommendDishList(poiId)
            .map(PoiRestaurantDishMapper.instance)


    class PoiNoteListMapper private constructor() : Function<PoiIndexNotes, Pair<List<Any>, Long>> {

        companion object {
            val instance = PoiNoteListMapper()
        }

        // Traced example: a page with 12 notes gives 13 entries, the last being
        // LoadMoreItem(true). An empty page gives only LoadMoreItem(false).
        override fun apply(poiNote: PoiIndexNotes): Pair<List<Any>, Long> {

            val dataList = mutableListOf<Any>()
            dataList.addAll(poiNote.list)
            dataList.add(LoadMoreItem(poiNote.list.isNotEmpty()))

            return Pair(dataList, poiNote.totalCount)
        }

    }

    class PoiRestaurantDishMapper private constructor() : Function<List<PoiRestaurantRecommendDishItem>, PoiRestaurantRecommendDish> {
        companion object {
            val instance = PoiRestaurantDishMapper()
        }

        /**
         * Wraps the raw dish list unchanged, so an empty response gives an empty
         * PoiRestaurantRecommendDish.
         */
        override fun apply(t: List<PoiRestaurantRecommendDishItem>) = PoiRestaurantRecommendDish(t)
    }
}
