/*
 * Builds the sub-tag view unit. It inflates the sub-tag layout, creates a SubTagController, and
 * assembles the generated Dagger component from the parent's dependency plus a SubTagHolder module
 * that pairs that view with that controller. The returned SubTagControllerScope keeps the view,
 * controller and component together. SubTagDependency lists what the parent must supply: a
 * tracking helper, a subject for sub-tag clicks, a stream of filter-tag clicks paired with their
 * views, and the session state.
 */
package app.search.result.subtag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import search.result.convert.NoteSessionState
import search.result.convert.NoteTrackHelper
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagView
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.subjects.Subject

class SubTagBuilder(dependency: SubTagBuilder.SubTagDependency)
    : BaseBuilder<ResultNoteSubTagView, SubTagControllerScope, SubTagBuilder.SubTagDependency>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultNoteSubTagView {
        // The layout is inflated with a null root, so the given inflater is not used and the root
        // element's layout params are not applied until the view is added somewhere.
        return LayoutInflater.from(parentViewGroup.context)
                .inflate(R.layout.lanbevio_result_note_sub_tag_layout, null) as ResultNoteSubTagView
    }

    fun build(parentViewGroup: ViewGroup): SubTagControllerScope {
        val view = createView(parentViewGroup)
        val controller = SubTagController()
        val component = DaggerSubTagComponent.builder()
                .setDependencies(getDependency())
                .setModule(SubTagHolder(view, controller))
                .build()
        // The same view and controller instances go into both the holder module and the scope, so
        // the component and the scope see one pair.
        return SubTagControllerScope(view, controller, component)
    }

    interface SubTagDependency {
        fun getSubTagPageComponent(): NoteTrackHelper
        fun getSubTagClickSubject(): Subject<ResultNoteSubTagInfo>
        fun getFilterTagStream(): Observable<Pair<View, ResultNoteFilterTag>>
        fun getModel(): NoteSessionState
    }

    class SubTagHolder(view: ResultNoteSubTagView, controller: SubTagController) :
            ViewRouter<ResultNoteSubTagView, SubTagController>(view, controller) {

        /**
         * Each call makes a new adapter; the holder keeps no reference to it.
         */
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * Each call makes a new presenter bound to the holder's view.
         */
        fun presenter(): ResultNoteSubTagPresenter {
            return ResultNoteSubTagPresenter(view)
        }
    }

    interface SubTagComponent : Component<SubTagController>
}
