/*
 * Builds the poi collect success view by inflating the RelativeLayout, pairing it with a new
 * BoardController, and wiring a Dagger graph from the parent dependency plus a module that carries
 * the build arguments. Through that module the activity, root ViewGroup, image string and action
 * stream become injectable, and a BoardPresenter is made around the inflated view. The caller gets
 * back a BoardBuilder holding the view, controller and component together.
 */
package app.board.component

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lorvodex.lanbevio.R
import com.lorvodex.foundation.framework.v2.XhsActivity
import dagger.Provides
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.Observable

class PoiCollectSuccessBuilder(dependency: PoiCollectSuccessDependency): BaseBuilder<RelativeLayout, BoardBuilder, PoiCollectSuccessBuilder.PoiCollectSuccessDependency>(dependency) {
    /**
     * Each call makes a fresh view, controller and graph, so nothing is shared between two built
     * instances; dataImage and action reach consumers only through the module bindings.
     */
    fun build(activity: XhsActivity, parentViewGroup: ViewGroup, dataImage: String, action: Observable<Unit>  ): BoardBuilder {
        val view = createView(parentViewGroup)
        val controller = BoardController()
        val component = BoardComponent.builder()
                .setComponent(dependency)
                .setModule(PoiCollectSuccessScope(view, controller, activity, parentViewGroup, dataImage, action))
                .build()
        return BoardBuilder(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RelativeLayout {
        // attachToRoot is false, so the parent only supplies layout params and whoever owns the
        // result must add the view to a hierarchy.
        val view = inflater.inflate(R.layout.lanbevio_poi_collect_success_view, parentViewGroup, false) as RelativeLayout
        return view
    }

    @dagger.Component(
            dependencies = [PoiCollectSuccessDependency::class],
            modules = [PoiCollectSuccessScope::class]
    )
    interface PoiCollectSuccessComponent : Component<BoardController>


    /**
     * Exposes the build arguments to the graph by type, so this component can hold only one
     * binding each for String, ViewGroup, XhsActivity and Observable<Unit>.
     */
    @dagger.Module
    class PoiCollectSuccessScope(
            view: RelativeLayout,
            controller: BoardController,
            private val activity: XhsActivity,
            private val rootViewGroup: ViewGroup,
            private val dataImage: String,
            private val action: Observable<Unit>
    ) : ViewRouter<RelativeLayout, BoardController> (view, controller) {

        @Provides
        fun action(): Observable<Unit> {
            return action
        }

        @Provides
        fun activity(): XhsActivity {
            return activity
        }

        @Provides
        fun dataImage(): String {
            return dataImage
        }

        @Provides
        fun rootViewGroup(): ViewGroup {
            return rootViewGroup
        }

        /**
         * Unscoped, so each injection point gets its own BoardPresenter, all wrapping the same
         * inflated view.
         */
        @Provides
        fun presenter(): BoardPresenter {
            return BoardPresenter(view)
        }
    }

    interface PoiCollectSuccessDependency {
    }
}
