/*
 * Assembles the vendor list bottom sheet page by inflating its layout, creating a controller and
 * building a Dagger component. The component gets its bindings from a VendorListScope module,
 * which supplies a tracker, presenter, loader, item subject, adapter and the hosting activity. The
 * component also extends the item factory's dependency interface, so the same graph serves the
 * list's item pieces. The result is a VendorListLinker that holds the view, controller and
 * component.
 */
package lanbevio.vendorlist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo
import com.lorvodex.lanbevio.pages.vendor.page.VendorListPageController
import com.lorvodex.lanbevio.pages.vendor.page.VendorListPageView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.foundation.framework.v2.BaseBuilder
import framework.builder.BaseComponent
import com.lorvodex.foundation.framework.v2.ViewRouter as BaseScope
import sku.vendor.list.VendorTracker as TrackHelper
import sku.vendor.list.VendorListLoader as VendorListStateHolder
import sku.vendor.list.item.VendorListComponentFactory as VendorListComponentDeps
import search.helpers.getGoodsId
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * This is only an alias, so VendorListHolder and VendorListLinker are the same type.
 */
typealias VendorListHolder = VendorListLinker

class VendorListBuilder(dependency: VendorListDependency)
    : BaseBuilder<VendorListPageView, VendorListHolder, VendorListBuilder.VendorListDependency>(dependency) {

    /**
     * Unlike a builder that accepts an existing view, this one always inflates a new page; the
     * activity goes only into the scope module.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): VendorListHolder {
        val vendorListPageView = createView(parentViewGroup)
        val controller = VendorListPageController()
        val component = DaggerVendorListComponent.builder()
                .setSecondModule(dependency)
                .setModule(VendorListScope(vendorListPageView, controller, activity))
                .build()
        return VendorListHolder(vendorListPageView, controller, component)
    }

    /**
     * This interface declares nothing, so every binding comes from VendorListScope.
     */
    interface VendorListDependency {}

    class VendorListScope(view: VendorListPageView, controller: VendorListPageController, val activity: XhsActivity)
        : BaseScope<VendorListPageView, VendorListPageController>(view, controller) {
         fun trackHelper() = TrackHelper()
         fun presenter() = VendorListPresenter(view)
         fun createStateHolder() = VendorListStateHolder()
         /**
          * A PublishSubject gives each subscriber only the items emitted after it subscribes, with
          * no replay of earlier items.
          */
         fun createSubject(): Subject<SkuVendorInfo> = PublishSubject.create()
         fun adapter() = MultiTypeAdapter()
         fun activity() = activity
        /**
         * The value comes from getGoodsId applied to the activity's launch intent.
         */
        fun getIntentKeyword(): String {
            return getGoodsId(activity.intent)
        }
    }

    override  fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VendorListPageView {
        // Passing false keeps the page out of parentViewGroup at inflate time.
        return inflater.inflate(R.layout.lanbevio_vendor_list_bottom_sheet_page, parentViewGroup, false) as VendorListPageView
    }

    /**
     * The component extends both interfaces, so it can satisfy the controller's injection and the
     * item factory's dependencies.
     */
    interface VendorListComponent : BaseComponent<VendorListPageController>, VendorListComponentDeps.VendorListDependency
}
