/*
 * Assembles the nearby autocomplete page by inflating its layout, creating a
 * NearbyAutoCompleteController and building a Dagger graph from the parent dependency and a module
 * bound to that view. The parent must supply the activity, a stream of search keywords and a
 * dismiss signal, while the module adds the list adapter, a loader, a presenter and an exposure
 * tracker. The controller is injected before the router wrapping view, controller and component is
 * returned.
 */
package app.nearby.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.nearby.recommend.autocomplete.NearbyAutoCompleteController
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Provides
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import search.autocomplete.nearby.NearbyAutoCompleteLoader
import search.autocomplete.track.SearchWordExposureTracker
import app.nearby.autocomplete.DaggerNearbyAutoCompleteComponent as DaggerNearbyAutoCompleteBuilder_NearbyAutoCompleteComponent

class NearbyAutoCompleteBuilder(dependency: NearbyAutoCompleteDependency) : 
    BaseBuilder<ViewGroup, AutoCompleteRouter, NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency>(dependency) {

    /**
     * The activity is read from the dependency here and handed to the module, so the parent must
     * already be able to supply it when build runs.
     */
    fun build(parentViewGroup: ViewGroup): AutoCompleteRouter {
        val autoCompleteView = createView(parentViewGroup)
        val controller = NearbyAutoCompleteController()
        val component = DaggerNearbyAutoCompleteBuilder_NearbyAutoCompleteComponent.builder()
            .setComponent(dependency)
            .setModule(NearbyAutoCompleteModule(autoCompleteView, controller, dependency.activity()))
            .build()
        // Injection has to happen before the router is returned, otherwise anything the controller
        // expects from the graph is not yet filled in.
        component.inject(controller)
        return AutoCompleteRouter(autoCompleteView, controller, component)
    }

        override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ViewGroup =
            inflater.inflate(R.layout.lanbevio_nearby_auto_complete_page, parentViewGroup, false) as ViewGroup

    //region 组件
        @dagger.Component(
            dependencies = [NearbyAutoCompleteBuilder.NearbyAutoCompleteDependency::class],
            modules = [NearbyAutoCompleteModule::class]
        )
        interface NearbyAutoCompleteComponent : Component<NearbyAutoCompleteController>
    //endregion

    //region DataScope
    @dagger.Module
    class NearbyAutoCompleteModule(
        view: ViewGroup,
        controller: NearbyAutoCompleteController,
        activity: XhsActivity
    ) : ViewRouter<ViewGroup, NearbyAutoCompleteController>(view, controller) {

        /**
         * Created once per module, so every injection of NearbyAutoCompleteLoader within this
         * graph receives the same instance and shares its state.
         */
        private val loader = NearbyAutoCompleteLoader()

        /**
         * Unscoped, unlike the loader: each request builds a new MultiTypeAdapter.
         */
        @Provides
        fun getAdapter(): MultiTypeAdapter {
            val adapter = MultiTypeAdapter()
            return adapter
        }

        @Provides
        fun getState(): NearbyAutoCompleteLoader {
            return loader
        }

        @Provides
        fun presenter(): AutoCompletePresenter {
            return AutoCompletePresenter(view)
        }
    //endregion
        @Provides
        fun trackHelper(): SearchWordExposureTracker {
            return SearchWordExposureTracker()
        }
    }

    /**
     * Provision methods here become bindings inside the graph, so the keyword stream and dismiss
     * subject can be injected without the builder passing them in.
     */
    interface NearbyAutoCompleteDependency {
        fun activity(): XhsActivity
        fun searchKeywords(): Observable<String>
        fun dismissSignal(): Subject<Boolean>
    }
}
