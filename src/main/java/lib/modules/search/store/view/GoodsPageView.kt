package lib.modules.search.store.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import com.lorvodex.lanbevio.entities.bean.FilterTagGroup
import com.lorvodex.lanbevio.result.view.ResultListView
import app.search.bean.tag.SearchGoodsFilter
import lanbevio.search.model.GoodsItem
import lib.modules.search.store.state.GoodsPageState
import search.goods.filter.GoodsFilterData

/** The store goods results page as its presenter drives it. */
interface GoodsPageView : ResultListView {
    fun getLifecycleContext(): AppCompatActivity

    fun getTrackView(): View

    /** A first page of rows (a new search, sort or filter). */
    fun onFirstPageLoaded(newGoodsPageState: GoodsPageState, datas: List<Any>)

    /** Rows of a further page. */
    fun onMoreGoodsLoaded(newGoodsPageState: GoodsPageState, moreData: List<Any>)

    fun onPageRefreshed(data: List<Any>)

    fun onPageAppended(data: List<Any>)

    fun notifyPageState()

    fun scrollToPosition(index: Int)

    fun scrollToTop()

    fun openGoodsDetail(goods: GoodsItem, priceInfo: FilterPriceInfo, goodsFilter: SearchGoodsFilter)

    fun showFilterTags(priceInfo: FilterPriceInfo, filters: List<Any>)

    fun onTagFilterChanged(tagGroup: FilterTagGroup, filterCount: String, externalFilter: GoodsFilterData)

    fun onFilterCountChanged(filterCount: String)

    fun onGoodsFilterChanged(filterCount: String, goodsFilter: List<Any>)

    fun onFilterCountUpdated(filterCount: String)
}
