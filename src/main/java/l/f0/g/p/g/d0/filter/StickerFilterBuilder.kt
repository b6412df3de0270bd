/*
 * Builds the sticker filter view unit in the same shape as the sub-tag builder: inflate the
 * tag-filter layout, create a ResultNoteFilterController, then assemble ResultNoteFilterComponent
 * from the dependency and a StickerFilterHolder module. The holder owns one PublishSubject for tag
 * clicks and hands it out twice, as an Observable to read and as an Observer to emit, so a click
 * pushed through the observer reaches every subscriber of the observable. Because the component
 * interface also extends SubTagBuilder.SubTagDependency, the built component can serve as the
 * dependency of a nested SubTagBuilder.
 */
package l.f0.g.p.g.d0.filter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import search.result.convert.NoteSessionState
import search.result.convert.NoteTrackHelper
import app.search.result.subtag.SubTagBuilder
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import com.lorvodex.lanbevio.search.result.notes.sticker.ResultNoteStickerView
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class StickerFilterBuilder(dependency: StickerFilterBuilder.StickerFilterDependency)
    : BaseBuilder<ResultNoteStickerView, ResultNoteStickerLinker, StickerFilterBuilder.StickerFilterDependency>(dependency) {
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultNoteStickerView {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, so the caller must attach it.
        return inflater.inflate(R.layout.lanbevio_result_note_tag_filter, parentViewGroup, false) as ResultNoteStickerView
    }

    interface StickerFilterDependency {
        fun getFilterClickSubject(): Subject<FilterEvent>
        fun getRectStream(): Observable<Rect>
        fun getModel(): NoteSessionState
        fun getTagGroupStream(): Observable<ResultNoteFilterTagGroupWrapper>
        fun getPageComponent(): NoteTrackHelper
    }

    class StickerFilterHolder(view: ResultNoteStickerView, controller: ResultNoteFilterController)
        : ViewRouter<ResultNoteStickerView, ResultNoteFilterController>(view, controller) {

        /**
         * Returns the same instance as tagClickObserver, so readers and emitters share one stream
         * per holder.
         */
        fun getTagClickSubject(): Observable<Pair<View, ResultNoteFilterTag>> {
            return tagClickSubject
        }

        // same subject, handed out as the emitting side
        fun tagClickObserver(): Observer<Pair<View, ResultNoteFilterTag>> {
            return tagClickSubject
        }

        /**
         * Unlike the tag-click subject, a new subject is created on every call and nothing is
         * stored.
         */
        fun createSubTagSubject(): Subject<ResultNoteSubTagInfo> {
            return PublishSubject.create()
        }

        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * Created once, when the holder is constructed; as a PublishSubject it delivers only
         * events emitted after a subscriber attaches, with no replay of earlier clicks.
         */
        private val tagClickSubject: Subject<Pair<View, ResultNoteFilterTag>>
                = PublishSubject.create<Pair<View, ResultNoteFilterTag>>()

        fun presenter(): ResultNoteFilterPresenter {
            return ResultNoteFilterPresenter(view)
        }
    }

    /**
     * Extending SubTagDependency means this component must also provide everything a SubTagBuilder
     * needs.
     */
    interface StickerFilterComponent : Component<ResultNoteFilterController>, SubTagBuilder.SubTagDependency {
        fun getNoteTrackHelper(): NoteTrackHelper
        fun getSubTagSubject(): Subject<ResultNoteSubTagInfo>
        fun getTagClickObservable(): Observable<Pair<View, ResultNoteFilterTag>>
    }

    /**
     * The view and controller made here are the ones wired into both the holder module and the
     * returned linker.
     */
    fun build(parentViewGroup: ViewGroup): ResultNoteStickerLinker {
        val view = createView(parentViewGroup)
        val controller = ResultNoteFilterController()
        val builder = ResultNoteFilterComponent.builder()
        builder.stickerFilterDependency(getDependency())
        builder.presenterModule(StickerFilterHolder(view, controller))
        val component = builder.build()
        return ResultNoteStickerLinker(view, controller, component)
    }
}
