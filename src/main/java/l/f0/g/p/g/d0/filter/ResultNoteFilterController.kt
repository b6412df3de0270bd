/*
 * Wires the filter bar on attach. The bar starts hidden and is shown when a tag group wrapper
 * arrives, and its position follows the rectangles from filterItemRectObservable. Tag taps and
 * sub-tag choices are routed between the view binder and the subjects. Every subscription is tied
 * to the controller with AutoDispose, and stream errors are only logged through ErrorReporter.
 */
package l.f0.g.p.g.d0.filter

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.lorvodex.foundation.framework.v2.BaseController
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import com.lorvodex.lanbevio.search.result.notes.sticker.ResultNoteFilterViewBinder
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.Subject
import search.helpers.ErrorReporter
import search.result.convert.NoteSessionState
import search.result.convert.NoteTrackHelper

/**
 * The note results' sticky filter bar: shows the filter groups of the current results (sort,
 * video/photo, tag row), sends the reader's choices on [tagClickSubject] (the notes tab reloads
 * with them), follows the list's filter row, hands a tag that has sub-tags to the sub-tag bar and
 * applies the sub-tag bar's choices to the tag row. Fields are set by [ResultNoteFilterInjector].
 */
class ResultNoteFilterController : BaseController<ResultNoteFilterPresenter, ResultNoteFilterController, ResultNoteStickerLinker>() {
    /**
     * All fields are lateinit; reading one before the injector sets it throws
     * UninitializedPropertyAccessException, so injection has to come before onAttach.
     */
    lateinit var dataObservable: Observable<ResultNoteFilterTagGroupWrapper>
    lateinit var tagClickSubject: Subject<FilterEvent>
    lateinit var filterItemRectObservable: Observable<Rect>
    lateinit var adapter: MultiTypeAdapter
    lateinit var trackHelper: NoteTrackHelper
    lateinit var resultNoteModel: NoteSessionState
    lateinit var filterDataSubject: Observer<Pair<View, ResultNoteFilterTag>>
    lateinit var subTagClickObservable: Subject<ResultNoteSubTagInfo>

    private lateinit var viewBinder: ResultNoteFilterViewBinder

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The binder receives tagClickSubject, the same subject that is filtered below for tags
        // with sub-tags.
        viewBinder = ResultNoteFilterViewBinder(presenter.view, tagClickSubject)
        // Hidden until data arrives, so the bar is not shown empty before the first wrapper.
        presenter.hide()
        dataObservable.`as`(AutoDispose.autoDisposable(this)).subscribe({
            // Each new wrapper rebinds the whole bar before show() runs.
            viewBinder.bindTagGroupWrapper(it)
            presenter.show()
        }, ErrorReporter::e)
        // Every rectangle is passed to presenter.place as it arrives.
        filterItemRectObservable.`as`(AutoDispose.autoDisposable(this)).subscribe({ presenter.place(it) }, ErrorReporter::e)
        // A tag with words of its own opens the sub-tag bar with them.
        tagClickSubject.filter { it.type == FilterSortType.FILTER_TAG && !it.tagInfo?.wordList.isNullOrEmpty() }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ filterDataSubject.onNext(Pair(presenter.view, it.tagInfo!!)) }, ErrorReporter::e)
        // Only the info part of each ResultNoteSubTagInfo reaches the binder.
        subTagClickObservable.`as`(AutoDispose.autoDisposable(this)).subscribe({ viewBinder.handleSubTagInfo(it.info) }, ErrorReporter::e)
    }
}
