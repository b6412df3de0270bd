/*
 * Assembles the advanced note filter page: build inflates the filter view, pairs it with a new
 * controller, and creates a component from the dependency plus a module that wraps the view,
 * controller and activity, then returns all three in a router. The module reads the search inputs
 * it provides (filter string, tag group wrapper, sort type, search id, keyword, word source) from
 * the launching activity's intent extras, and falls back to an empty value or a default when an
 * extra is absent. It also provides a new adapter, action subject, presenter and tracker for
 * injection into the presenter.
 */
package lanbevio.result.advanced_filter.builder

import android.app.Activity
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import l.f0.g.p.g.d0.y.tagGroup.TagGroupBuilder
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper
import com.lorvodex.lanbevio.search.result.notes.advanced_filter.page.ResultNoteAdvancedFilterPresenter
import com.lorvodex.lanbevio.search.result.notes.advanced_filter.page.ResultNoteAdvancedFilterView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Module
import dagger.Provides
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import search.result.notefilter.track.NoteFilterTracker
import search.result.page.SearchSortType

class ResultNoteAdvancedFilterBuilder(dependency: ResultNoteAdvancedFilterDependency): BaseBuilder<ResultNoteAdvancedFilterView,AdvancedFilterRouter,ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterDependency>(dependency){
    /**
     * The view must be created first because the module and the returned router both take this
     * same instance; the activity goes only to the module, which uses it to read intent extras.
     */
    fun build(parentViewGroup: ViewGroup,activity: XhsActivity):AdvancedFilterRouter {
        val view = createView(parentViewGroup)
        val controller = AdvancedFilterController()
        val component = FilterComponentImpl.builder().setDependency(dependency).setModule(
            ResultNoteAdvancedFilterInteractor(view, controller,activity)
        ).build()
        return AdvancedFilterRouter(view,controller,component)
    }
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultNoteAdvancedFilterView {
        // attachToRoot is false, so the parent only supplies layout params; the cast throws
        // ClassCastException if the layout root is not a ResultNoteAdvancedFilterView.
        return inflater.inflate(R.layout.lanbevio_result_note_right_filter,parentViewGroup,false) as ResultNoteAdvancedFilterView
    }
    interface ResultNoteAdvancedFilterDependency
    /**
     * Extending TagGroupBuilder.TagGroupDependency lets this component be passed wherever a tag
     * group builder dependency is expected.
     */
    @dagger.Component(modules = [ResultNoteAdvancedFilterInteractor::class] , dependencies = [ResultNoteAdvancedFilterDependency::class])
    interface ResultNoteAdvancedFilterComponent : TagGroupBuilder.TagGroupDependency, Component<AdvancedFilterController> {
        fun inject(presenter: ResultNoteAdvancedFilterPresenter)
    }
    @Module
    class ResultNoteAdvancedFilterInteractor(view: ResultNoteAdvancedFilterView, controller: AdvancedFilterController,private val activity: XhsActivity): ViewRouter<ResultNoteAdvancedFilterView,AdvancedFilterController>(view,controller){
        @Provides
        fun getFilterString():String =(activity as Activity).intent.getStringExtra("outter_data_ResultNoteFilterString") ?: ""
        @Provides
        fun activity(): XhsActivity = activity
        @Provides
        fun adapter() = MultiTypeAdapter()
        @Provides
        fun getTagGroupWrapper() :ResultNoteFilterTagGroupWrapper = (activity as Activity).intent.getParcelableExtra<Parcelable>("outter_data")  as? ResultNoteFilterTagGroupWrapper ?: ResultNoteFilterTagGroupWrapper()
        @Provides
        fun getSortType(): SearchSortType {
            // A null or unmatched extra leaves DEFAULT; for example, an extra equal to
            // SearchSortType.TIME.strValue returns TIME.
            var ret = SearchSortType.DEFAULT
            when (activity.intent.getStringExtra("outter_data_ResultNoteSortType")) {
                SearchSortType.COMPREHENSIVE.strValue -> ret = SearchSortType.COMPREHENSIVE
                SearchSortType.TIME.strValue -> ret = SearchSortType.TIME
                SearchSortType.HOT.strValue -> ret = SearchSortType.HOT
            }
            return ret
        }
        @Provides
        fun getSearchId(): String = activity.intent.getStringExtra("outter_data_SearchId") ?: ""
        @Provides
        fun getKeyword(): String = (activity as Activity).intent.getStringExtra("keyword") ?: ""
        @Provides
        fun getSearchWordFrom(): String = activity.intent.getStringExtra("outter_data_SearchWordFrom") ?: ""
        @Provides
        fun createActionSubject(): Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> = PublishSubject.create<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>>()
        @Provides
        fun presenter() = ResultNoteAdvancedFilterPresenter(view)
        @Provides
        fun trackHelper() = NoteFilterTracker()
    }
}
