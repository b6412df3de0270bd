/*
 * Assembles the easter egg overlay: build inflates the view, creates a controller, builds a
 * component from the parent dependency plus a module wrapping the view and controller, and returns
 * them in a linker. The dependency supplies the activity, the follow-event subject, the highlight
 * subject and the egg data. Because the component extends that interface, it re-exposes the same
 * objects, and the module adds a presenter bound to the view.
 */
package lanbevio.result.easteregg

import android.view.LayoutInflater
import android.view.ViewGroup
import lanbevio.search.model.OneBoxItem
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.notes.item.onebox.easteregg.EasterEggView
import com.lorvodex.foundation.framework.v2.XhsActivity
import dagger.Module
import dagger.Provides
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import search.result.convert.FollowEventData

class EasterEggBuilder(dependency:EasterEggDependency):BaseBuilder<EasterEggView,EasterEggLinker,EasterEggBuilder.EasterEggDependency>(dependency){
    fun build(parentViewGroup: ViewGroup): EasterEggLinker {
        val view = createView(parentViewGroup)
        val controller = EasterEggController()
        val component :EasterEggComponent = DaggerEasterEggComponent.builder().setDependency(dependency).setModule(
            EasterEggInteractor(view, controller)
        ).build()
        return EasterEggLinker(view,controller,component)
    }
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): EasterEggView{
        // The parent is used only for layout params; the cast throws if the layout root is not an
        // EasterEggView.
        return inflater.inflate(R.layout.lanbevio_global_search_easter_egg_layout,parentViewGroup,false) as EasterEggView
    }
    interface EasterEggDependency{
        fun activity(): XhsActivity
        val actionSubject: Subject<FollowEventData>
        fun getHighLightSubject(): PublishSubject<Boolean>
        fun getEasterEggData() : OneBoxItem.EasterEggData
    }
    @dagger.Component(modules = [EasterEggInteractor::class] , dependencies = [EasterEggDependency::class])
    interface EasterEggComponent : EasterEggDependency,Component<EasterEggController>{

    }
    @Module
    class EasterEggInteractor(view: EasterEggView ,controller: EasterEggController): ViewRouter<EasterEggView,EasterEggController>(view,controller){
        /**
         * Each request builds a presenter around the view held by this module.
         */
        @Provides
        fun presenter() = EasterEggPresenter(view)
    }
}
