/*
 * Builds the POI page by inflating its view, creating a PoiPageFragment as controller, and
 * building a component from the dependency and an interactor module. The interactor reads the POI
 * id and category from the launching intent once, at construction, and stores them in a single
 * PoiPageModel. It exposes three toolbar subjects, each as both an observable and an observer, so
 * that toolbar code and page code share the same streams. The tracking helper reads that same
 * model each time it is asked for a value, so it reports whatever the model holds at that moment
 * rather than a snapshot.
 */
package poi.page2

import lanbevio.toolbar.ToolbarBuilder
import lanbevio.toolbar.ToolbarClickAction
import lanbevio.toolbar.ToolbarUIState
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.poi.page.PoiPagePresenter
import com.lorvodex.lanbevio.pages.poi.page.PoiPageView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import poi.model.PoiCategory
import poi.model.PoiFilterTag
import poi.model.RoomEventType
import poi.model.SiteFilterTag
import poi.page.PoiData
import poi.page.PoiPageModel
import poi.page.PoiTracker

class PoiPageBuilder(dependency: PoiPageDependency) :
    BaseBuilder<PoiPageView, PoiPageRouter, PoiPageBuilder.PoiPageDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): PoiPageRouter {
        val view = createView(parentViewGroup)
        val controller = PoiPageFragment()
        // The interactor is passed as the module, so its methods are the source of the values this
        // component provides.
        val component = DaggerPoiPageBuilder_PoiPageComponent.builder()
            .setDependency(dependency)
            .setModule(PoiPageInteractor(view, controller, activity))
            .build()
        return PoiPageRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PoiPageView {
        return inflater.inflate(R.layout.lanbevio_poi_page_layout, parentViewGroup, false) as PoiPageView
    }

    interface PoiPageDependency

    interface PoiPageComponent : Component<PoiPageFragment>, ToolbarBuilder.ToolbarDependency

    class PoiPageInteractor(
        view: PoiPageView,
        controller: PoiPageFragment,
        private val activity: XhsActivity
    ) : ViewRouter<PoiPageView, PoiPageFragment>(view, controller) {


        /**
         * BehaviorSubject replays the latest value, so a subscriber added after an emission still
         * receives the current alpha or button state. Clicks are one-off events and are not replayed.
         */
        private val toolbarAlphaSubject: Subject<Float> =
            BehaviorSubject.create<Float>()

        private val toolbarClickSubject: Subject<ToolbarClickAction> =
            PublishSubject.create<ToolbarClickAction>()

        private val btnStateSubject: Subject<ToolbarUIState> =
            BehaviorSubject.create<ToolbarUIState>()
        /**
         * This is the only model instance, and both params() and the tracker's PoiData read it, so
         * changes made through params() show up in tracking.
         */
        private val params = PoiPageModel()

        /**
         * Runs when the interactor is constructed, before any caller can obtain params(), so the
         * id and page type are set from the first read.
         */
        init {
            params.poiId = extractPoiId(activity.intent)
            params.pageType = PoiCategory.fromValueStr(extractCategory(activity.intent))
        }

        // Reads the extra directly, falling back to the query parameter of the raw URL
        fun extractCategory(intent: Intent): String {
            val category = intent.getStringExtra("category").orEmpty()
            // A blank extra, such as one holding only whitespace, counts as missing and falls
            // through to the URL.
            if (category.isNotBlank()) {
                return category
            }
            val rawUrl = intent.extras?.getString("key_raw_url").orEmpty()
            val uri = Uri.parse(rawUrl)
            return uri.getQueryParameter("category").orEmpty()
        }

        // Reads the extra directly, falling back to the query parameter of the raw URL
        fun extractPoiId(intent: Intent): String {
            val poiId = intent.getStringExtra("poi_id").orEmpty()
            if (poiId.isNotBlank()) {
                return poiId
            }
            val rawUrl = intent.extras?.getString("key_raw_url").orEmpty()
            val uri = Uri.parse(rawUrl)
            return uri.getQueryParameter("poi_id").orEmpty()
        }

        fun params(): PoiPageModel {
            return params
        }

        fun activity(): XhsActivity {
            return activity
        }

        /**
         * Each call returns a new adapter, so callers that need to share one must keep the first
         * instance they get.
         */
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * Each call creates a separate subject, so an emitter and its subscriber only connect if
         * they use the same returned instance.
         */
        fun poiEventSubject(): Subject<Pair<RoomEventType, Any>> {
            return PublishSubject.create()
        }

        fun btnStateObservable(): Observable<ToolbarUIState> {
            return btnStateSubject
        }

        fun btnStateObserver(): Observer<ToolbarUIState> {
            return btnStateSubject
        }

        fun toolbarAlphaChangeObservable(): Observable<Float> {
            return toolbarAlphaSubject
        }

        fun toolbarAlphaChangeObserver(): Observer<Float> {
            return toolbarAlphaSubject
        }

        fun toolbarClickActionObservable(): Observable<ToolbarClickAction> {
            return toolbarClickSubject
        }

        fun toolbarClickActionObserver(): Observer<ToolbarClickAction> {
            return toolbarClickSubject
        }

        fun presenter(): PoiPagePresenter {
            return PoiPagePresenter(view)
        }

        fun trackHelper(): PoiTracker {
            return PoiTracker(object : PoiData {
                override fun getPointId() = params.poiId

                override fun getNoteStartPosition(): Int {
                    // The notes begin after the base items, plus one row when a note title or tag
                    // block exists. For example, 3 base items with a title give 4, and with
                    // neither give 3.
                    return params.baseItems.size + if (params.noteTitle != null || params.tagBlock != null) 1 else 0
                }

                override fun getPageId(): String {
                    // If no POI detail is found, the page id is an empty string.
                    return params.findPoiDetail()?.pageId.orEmpty()
                }

                override fun getPoiType(): PoiCategory {
                    // Uses the detail's category when it exists, otherwise the page type parsed
                    // from the intent.
                    return params.findPoiDetail()?.category ?: params.pageType
                }

                // Index is -1 when no tag is selected and 0 when there is no tag list
                override fun getSelectedSiteTag(): Pair<SiteFilterTag, Int> {
                    val selectedIndex = params.surroundTags?.list?.indexOfFirst { it.selected } ?: 0
                    // Both a -1 index and a missing list make getOrNull return null, so a default
                    // SiteFilterTag is returned. For example, a list of three tags with the second
                    // one selected gives that tag with index 1.
                    val selectedTag = params.surroundTags?.list?.getOrNull(selectedIndex) ?: SiteFilterTag()
                    return selectedTag to selectedIndex
                }

                // Index is -1 when no tag is selected and 0 when there is no tag list
                override fun getSelectedNoteTag(): Pair<PoiFilterTag, Int> {
                    val selectedIndex = params.tagBlock?.list?.indexOfFirst { it.selected } ?: 0
                    // This follows the same rule as the site tag: with no selection or no tag
                    // block, the result is a default PoiFilterTag.
                    val selectedTag = params.tagBlock?.list?.getOrNull(selectedIndex) ?: PoiFilterTag()
                    return selectedTag to selectedIndex
                }
            })
        }

    }
}
