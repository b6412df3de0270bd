/*
 * Attaches the SKU page's child units. The toolbar linker is built when the linker is constructed,
 * from the page's toolbarLy view, but it is attached only in onAttach. onAttach also builds the
 * top-info and red-heart children and registers their binders on the controller's adapter, keyed
 * by item class. As a result, SkuPageInfoV3 and SkuRedHeartInfo items render through those
 * children. A collect-success poster child can be added later on request.
 */
package sku.page

import android.view.ViewGroup
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo
import com.lorvodex.lanbevio.pages.sku.page.SkuView
import com.lorvodex.lanbevio.pages.toolbar.PageToolbarView
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observable
import kotlinx.android.synthetic.main.lanbevio_sku_page.view.*
import app.board.component.PoiCollectSuccessBuilder as CollectSuccessViewBuilder
import app.board.component.BoardBuilder as CollectSuccessViewLinker
import sku.topinfo.RedHeartBuilder
import sku.topinfo.TagFilterModule as TopInfoBuilder
import lanbevio.toolbar.ToolbarBuilder
import com.lorvodex.foundation.framework.v2.ViewLinker

class SkuLinker(
        view: SkuView,
        controller: SkuPageController,
        component: SkuBuilder.SkuComponent
) : ViewLinker<SkuView, SkuPageController, SkuLinker, SkuBuilder.SkuComponent>(view, controller, component) {
    //工具条
    private val toolbarLinker = ToolbarBuilder(component).build(view, view.toolbarLy as PageToolbarView)

    private val topInfoBuilder: TopInfoBuilder = TopInfoBuilder(component)

    private val redHeartBuilder = RedHeartBuilder(component)


    private var collectSuccessViewLinker: CollectSuccessViewLinker? = null
    /**
     * Only the first call builds and attaches the poster child. Because the field is never cleared
     * here, later calls do nothing and their dataImage and action arguments are ignored.
     */
    fun attachPoster(activity: XhsActivity, parentViewGroup: ViewGroup, dataImage: String, action: Observable<Unit>) {
        if (collectSuccessViewLinker == null) {
            collectSuccessViewLinker = CollectSuccessViewBuilder(SkuLinkerListener())
                    .build(activity, parentViewGroup, dataImage, action).apply {
                        this@SkuLinker.attachChild(this)
                    }
        }
    }

    /**
     * Satisfies the poster builder's dependency type without supplying any members.
     */
    private class SkuLinkerListener : CollectSuccessViewBuilder.PoiCollectSuccessDependency

    override fun onAttach() {
        super.onAttach()
        attachChild(toolbarLinker)
        // Each binder is registered for its item class before its child is attached, so matching
        // items in the adapter are bound by that child's binder.
        topInfoBuilder.build(controller.getAdapter()).also { component ->
            controller.getAdapter().register(SkuPageInfoV3::class.java, component.binder)//sku信息
            attachChild(component)
        }
        redHeartBuilder.build().also { component ->
            controller.getAdapter().register(SkuRedHeartInfo::class.java, component.binder)//sku信息
            attachChild(component)
        }
    }
}
