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
import app.main.framework.v2.base.BaseScope
import app.main.alioth.pages.vendor.TrackHelper
import app.main.alioth.pages.vendor.VendorListStateHolder
import app.main.alioth.pages.vendor.list.VendorListComponentDeps
import app.main.alioth.utils.RelatedNoteMerger
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class VendorListBuilder(dependency: VendorListDependency)
    : BaseBuilder<VendorListPageView, VendorListHolder, VendorListBuilder.VendorListDependency>(dependency) {

    /**
     * Each call inflates a new page view and builds a new component. The activity comes from the
     * caller, not from the dependency.
     */
    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): VendorListHolder {
        val vendorListPageView = createView(parentViewGroup)
        val controller = VendorListPageController()
        val component = DaggerVendorListBuilder_VendorListComponent.builder()
                .dependency(dependency)
                .vendorListScope(VendorListScope(vendorListPageView, controller, activity))
                .build()
        return VendorListHolder(vendorListPageView, controller, component)
    }

    /**
     * Empty, so the parent provides nothing. Every binding comes from VendorListScope.
     */
    interface VendorListDependency {}

    class VendorListScope(view: VendorListPageView, controller: VendorListPageController, val activity: XhsActivity)
        : BaseScope<VendorListPageView, VendorListPageController>(view, controller) {
         fun trackHelper() = TrackHelper()
         fun presenter() = VendorListPresenter(view)
         fun createStateHolder() = VendorListStateHolder()
         /**
          * PublishSubject only delivers items emitted after a subscriber joins. Earlier vendor
          * items are not replayed.
          */
         fun createSubject(): Subject<SkuVendorInfo> = PublishSubject.create()
         fun adapter() = MultiTypeAdapter()
         fun activity() = activity
        /**
         * Reads the launch intent of the activity on every call, so it follows whatever intent the
         * activity holds then.
         */
        fun getIntentKeyword(): String {
            return RelatedNoteMerger.parseKeyword(activity.intent)
        }
    }

    /**
     * attachToRoot is false; the returned page view is added to the parent by the caller.
     */
    override  fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VendorListPageView {
        return inflater.inflate(R.layout.lanbevio_vendor_list_bottom_sheet_page, parentViewGroup, false) as VendorListPageView
    }

    interface VendorListComponent : BaseComponent<VendorListPageController>, VendorListComponentDeps.Parent
}
