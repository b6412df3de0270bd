/*
 * Runs once its fields are injected: onAttach seeds the selection with the page's product, binds
 * and caches that product's info, shows its bundled range or fetches one, then subscribes to the
 * sort, pick, confirm and cancel streams. selectedGoodId is the state these share: a pick changes
 * it, while sort reloads and confirm read it. Each subscription ends with the controller through
 * AutoDispose, and fetched data moves to the main thread before it reaches the presenter.
 */
package app.lanbevio.sku.similar

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.utils.ext.subscribeNext
import app.track.event.model.TargetType
import com.lorvodex.foundation.framework.v2.BaseController
import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3Dialog
import com.lorvodex.lanbevio.pages.sku.entities.SkuAllGoodsItem
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The similar items sheet of the product page: shows the product's range (SkuGoodsStore), lets the
 * user sort it and pick one item, shows the picked item's picture, rank, score and note count, and
 * on confirm hands the picked goods id to the page (similarIdObserver) and closes the sheet.
 */
class SkuSimilarController : BaseController<SkuSimilarItemsPresenter, SkuSimilarController, SkuSimilarLinker>() {
    /**
     * Set through SkuSimilarInjector before onAttach, which reads them all; reading one that was
     * never set throws Kotlin's uninitialized property exception.
     */
    lateinit var skuPageInfoV3: SkuPageInfoV3
    lateinit var redHeartInfo: SkuRedHeartInfo
    lateinit var activity: FragmentActivity
    lateinit var dialog: SimilarItemsV3Dialog
    lateinit var dataModel: SkuGoodsStore
    lateinit var intentGoodId: String
    lateinit var intentAwardId: String
    lateinit var similarIdObserver: Observer<String>
    lateinit var trackHelper: SkuTrackHelper

    /** The goods the sheet shows: the page's product until another item is picked. */
    var selectedGoodId = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Must come before loadGoodsItems below, which fetches the items related to
        // selectedGoodId.
        selectedGoodId = intentGoodId
        trackHelper.setGoodsId(intentGoodId)
        trackHelper.trackPopupShow()
        presenter.bindClicks()
        presenter.bindPageInfo(skuPageInfoV3, redHeartInfo)
        // Cached in the same pair order that fetchPageInfo results are read in below: page info
        // first, red heart info second.
        dataModel.pageCache[intentGoodId] = Pair(skuPageInfoV3, redHeartInfo)
        val goodsItems = skuPageInfoV3.goodsItems
        // Bundled items are used only when present and non-empty; otherwise the range is fetched
        // with an empty sort id.
        if (goodsItems != null && goodsItems.items.isNotEmpty()) {
            // Stored first, so the store holds the items when showGoodsItems asks it for the
            // selected index.
            dataModel.putGoodsItem(intentGoodId, goodsItems)
            showGoodsItems(goodsItems)
        } else {
            loadGoodsItems("")
        }
        Observable.merge(presenter.hotSortClicks(), presenter.characterSortClicks())
                .`as`(AutoDispose.autoDisposable(this)).subscribeNext { sort ->
                    presenter.setSelectedSortId(sort)
                    trackHelper.trackSort(sort)
                    // Reloads relative to selectedGoodId, so after a pick a sort lists items
                    // related to the picked goods rather than to the page's product.
                    loadGoodsItems(sort)
                }
        presenter.goodsClickSubject.`as`(AutoDispose.autoDisposable(this)).subscribeNext { item ->
            selectedGoodId = item.id
            dataModel.selectItem(item.id)
            // The index is read from the store after selectItem, so the highlight follows the
            // store's position for the picked id.
            presenter.selectGoodsItem(dataModel.selectedIndex())
            trackHelper.trackTarget(TargetType.spv_list_page_target)
            dataModel.fetchPageInfo(item.id, intentAwardId).observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this)).subscribeNext { presenter.bindPageInfo(it.first, it.second) }
        }
        presenter.confirmSubject.`as`(AutoDispose.autoDisposable(this)).subscribeNext {
            // With no pick made, this is still intentGoodId from onAttach.
            similarIdObserver.onNext(selectedGoodId)
            dialog.dismiss()
        }
        // Cancel closes the sheet without telling similarIdObserver anything.
        presenter.cancelClicks().`as`(AutoDispose.autoDisposable(this)).subscribeNext { dialog.dismiss() }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with trackPopupShow in onAttach.
        trackHelper.trackPopupHide()
    }

    private fun loadGoodsItems(sort: String) {
        dataModel.fetchRelatedItems(selectedGoodId, sort).observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this)).subscribeNext { showGoodsItems(it) }
    }

    private fun showGoodsItems(goodsItem: SkuAllGoodsItem) {
        presenter.bindAllGoodsItems(goodsItem)
        // Reapplies the store's selected index after each bind of a new list.
        presenter.selectGoodsItem(dataModel.selectedIndex())
    }
}

class SkuSimilarLinker(view: com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3View, controller: SkuSimilarController, component: SimilarItemsBuilder.SimilarItemsComponent) :
        com.lorvodex.foundation.framework.v2.ViewLinker<com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3View, SkuSimilarController, SkuSimilarLinker, SimilarItemsBuilder.SimilarItemsComponent>(view, controller, component)
