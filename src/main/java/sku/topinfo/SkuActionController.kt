/*
 * Handles the SKU page's top-info clicks. It subscribes to the presenter's actionSubject, and the
 * subscription is disposed with the controller through AutoDispose. Each action first looks up the
 * first SkuPageInfoV3 among the data model's items and is dropped if there is none. Depending on
 * the action, the handler opens an image and video preview, a brand link, the similar-items dialog
 * or an AR page, recording a tracking target for each. The lateinit fields are read only inside
 * the handler, so they must be set before the first action arrives.
 */
package sku.topinfo

import android.os.Bundle
import android.view.View
import com.uber.autodispose.AutoDispose
import com.lorvodex.lanbevio.pages.preview.activity.PicAndVideoPreviewPageActivity
import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper
import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3Dialog
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.pages.Pages
import io.reactivex.subjects.PublishSubject
import lanbevio.sku.page.SkuClickAction
import lanbevio.sku.page.SkuDataModel
import lanbevio.sku.page.SkuTrackHelper
import com.lorvodex.lanbevio.pages.sku.entities.convertToVideoPreviewData
import app.core.utils.ext.subscribeNext as subscribeWithAction
import com.lorvodex.foundation.framework.v2.BaseController
import app.track.event.model.TargetType as TrackTargetType

internal class SkuActionController : BaseController<TagFilterPresenter, SkuActionController, TagFilterRouter>() {
    lateinit var activity: XhsActivity
    lateinit var dataModel: SkuDataModel
    lateinit var trackHelper: SkuTrackHelper
    lateinit var similarItemsObserver: PublishSubject<String>
    lateinit var intentAwardId: String

    override fun onAttach(args: Bundle?) {
        super.onAttach(args)
        presenter.actionSubject.`as`(AutoDispose.autoDisposable(this)).subscribeWithAction { action ->
            val skuPageInfo = dataModel.items.filterIsInstance<SkuPageInfoV3>().firstOrNull() ?: return@subscribeWithAction
            when (action) {
                SkuClickAction.TOP_INFO_IMAGE -> {
                    val images = skuPageInfo.imageList.map { PicPreviewData(url = it.url, width = it.width, height = it.height) }
                    // With no images, no tracking is recorded and no preview opens, even when a
                    // video exists.
                    if (images.isEmpty()) return@subscribeWithAction
                    trackHelper.trackTarget(TrackTargetType.note_image)
                    val noteId = dataModel.noteId
                    // Only the first video is passed on; with an empty videoList this is null.
                    val video = skuPageInfo.videoList.firstOrNull()?.convertToVideoPreviewData()
                    val previewDataWrapper = PreviewDataWrapper(images, video)
                    // Requires action.param to be a View; any other value makes the cast throw.
                    PicAndVideoPreviewPageActivity.Companion().start(activity, noteId, previewDataWrapper, action.param as View)
                }
                SkuClickAction.TOP_INFO_BRAND -> {
                    // The click is tracked and routed only when the brand exists and has a
                    // non-empty link; otherwise nothing happens.
                    val brand = skuPageInfo.brand ?: return@subscribeWithAction
                    val link = brand.link ?: return@subscribeWithAction
                    if (link.isEmpty()) return@subscribeWithAction
                    trackHelper.trackTarget(TrackTargetType.brand_page_target)
                    val routersBuilder = Routers.build(link)
                    routersBuilder.open(activity)
                }
                SkuClickAction.TOP_INFO_SIMILAR_MORE -> {
                    // Assumes the red-heart info sits at index 1. Fewer than two items, or
                    // another type there, gives null.
                    val taobaoShopInfo = dataModel.items.getOrNull(1) as? SkuRedHeartInfo
                    // Passing similarItemsObserver lets the dialog push strings to whoever
                    // subscribes to that subject. The dialog is shown before the target is
                    // tracked.
                    SimilarItemsV3Dialog(activity, dataModel.noteId, intentAwardId, skuPageInfo, taobaoShopInfo, similarItemsObserver).show()
                    trackHelper.trackTarget(TrackTargetType.spv_list_page_target)
                }
                SkuClickAction.TOP_INFO_AR_MAKEUP -> {//AR试妆
                    // The page id is placed in the URL path, which is passed through
                    // Pages.buildUrl before routing. Tracking happens after the page is opened.
                    val url = Pages.buildUrl("exampleapp://ar_make_up/${skuPageInfo.id}")
                    val routersBuilder = Routers.build(url)
                    routersBuilder.open(activity)
                    trackHelper.trackArMakeup(false)
                }
                else -> Unit
            }
        }
    }
}
