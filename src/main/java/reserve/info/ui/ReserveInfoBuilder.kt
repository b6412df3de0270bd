/*
 * Builds the reserve info view. build makes a LinearLayout view and a ReserveInfoController. It
 * passes both, with the context and the ReserveInfo, through ReserveInfoHolder to build a
 * component. The returned ReserveInfoRouter holds the view, the controller and the component.
 */
package reserve.info.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.foundation.framework.v2.BaseBuilder as ViewBuilder
import com.lorvodex.foundation.framework.v2.Component as ViewComponent
import com.lorvodex.foundation.framework.v2.ViewRouter as ViewHolder
import reserve.info.ui.ReserveInfoComponentImpl as DaggerReserveInfoComponent
import poi.model.ReserveInfo

class ReserveInfoBuilder(dependency: ReserveInfoDependency) :
        ViewBuilder<LinearLayout, ReserveInfoRouter, ReserveInfoBuilder.ReserveInfoDependency>(dependency) {

    /**
     * Each call creates a new view, controller and component, and the holder takes its context
     * from the parent group.
     */
    fun build(parentViewGroup: ViewGroup, reserveInfo: ReserveInfo): ReserveInfoRouter {
        val view = createView(parentViewGroup)
        val controller = ReserveInfoController()
        val component = DaggerReserveInfoComponent
                .builder()
                .dependency(dependency)
                .reserveInfoHolder(ReserveInfoHolder(view, controller, parentViewGroup.context, reserveInfo))
                .build()
        return ReserveInfoRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LinearLayout {
        // attachToRoot is false, so the view is not added to the parent here, and the cast
        // requires the layout root to be a LinearLayout.
        return inflater.inflate(R.layout.lanbevio_poi_dialog_reserve_info_layout, parentViewGroup, false) as LinearLayout
    }

    class ReserveInfoHolder(view: LinearLayout, controller: ReserveInfoController, val context: Context,
                                       val reserveInfo: ReserveInfo) : ViewHolder<LinearLayout, ReserveInfoController>(view, controller) {

        /**
         * Each call returns a new presenter over the view, and adapter returns a new
         * MultiTypeAdapter the same way.
         */
        fun presenter(): ReserveInfoPresenter = ReserveInfoPresenter(view)

        fun adapter(): MultiTypeAdapter = MultiTypeAdapter()

    }

    interface ReserveInfoDependency

    interface ReserveInfoComponent : ViewComponent<ReserveInfoController>
}
