/*
 * Builds the basic-info card for a point-of-interest detail view. It inflates a LinearLayout,
 * creates a UserCardController and builds a Dagger component from the builder's dependency and a
 * PoiBasicInfoScope module. The caller gets back a PoiCardView that holds the view, the controller
 * and the component. The module is the one place that pairs this view and controller with the
 * PoiDetail and the Context that injected classes receive.
 */
package poi.detail.basicinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorvodex.lanbevio.R
import dagger.Component
import dagger.Module
import dagger.Provides
import com.lorvodex.foundation.framework.v2.BaseBuilder
import framework.builder.BaseComponent
import com.lorvodex.foundation.framework.v2.ViewRouter
import poi.model.PoiDetail

class PoiBasicInfoBuilder(dependency: PoiBasicInfoDependency) :
        BaseBuilder<LinearLayout, PoiCardView, PoiBasicInfoBuilder.PoiBasicInfoDependency>(dependency) {

    /**
     * Each call inflates a new view and makes a new controller, so every returned PoiCardView has
     * its own object graph; nothing is shared between cards except the builder's dependency.
     */
    fun createComponent(
            parentViewGroup: ViewGroup,
            poiDetail: PoiDetail
    ): PoiCardView {
        val view = createView(parentViewGroup)
        val controller = UserCardController()
        // The module gets the context from parentViewGroup, so injected code sees the context of
        // the container the card is laid out in.
        val component = PageComponent
                .builder()
                .poiModule(getDependency())
                .pageModule(PoiBasicInfoScope(
                        view,
                        controller,
                        parentViewGroup.context,
                        poiDetail))
                .build()

        return PoiCardView(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LinearLayout {
        // Passes attachToRoot false, so the parent only supplies layout params and the caller
        // decides when to add the card.
        return inflater.inflate(R.layout.lanbevio_poi_dialog_basic_info_layout, parentViewGroup, false) as LinearLayout
    }

    //Component
    @Component(modules = [PoiBasicInfoScope::class], dependencies = [PoiBasicInfoDependency::class])
    interface PoiBasicInfoComponent : BaseComponent<UserCardController>

    //Module
    @Module
    class PoiBasicInfoScope(
            view: LinearLayout,
            controller: UserCardController,
            private val context: Context,
            private val poiInfo: PoiDetail
    ) : ViewRouter<LinearLayout, UserCardController>(view, controller) {

        /**
         * Wraps the router's view in a new holder, so a new holder is made for each instance of
         * this module.
         */
        @Provides
        fun presenter(): PoiBasicInfoHolder = PoiBasicInfoHolder(view)
        @Provides
        fun getPoiDetail(): PoiDetail = poiInfo
        @Provides
        fun getContext(): Context = context

    }

    /**
     * Declares no members, so the builder's dependency adds nothing for Dagger to resolve.
     */
    interface PoiBasicInfoDependency

}
