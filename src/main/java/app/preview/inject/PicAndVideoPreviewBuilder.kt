/*
 * Builds the picture-and-video preview page by creating its view and controller, assembling a
 * component from the parent dependency and an interactor module, and wrapping all three in a
 * linker. The interactor supplies what the page's parts consume: the goods id and preview data
 * read from the launching activity's intent, and one PublishSubject that carries drag states. That
 * subject is handed out both as an observable and as an observer, so anything pushed into the
 * observer reaches the observable's subscribers. Each call to presenter() or trackHelper() creates
 * a new instance.
 */
package app.preview.inject

import lanbevio.filter.widget.DragCloseHelper
import lanbevio.preview.pic.PicPreviewBuilder
import lanbevio.preview.video.VideoPreviewBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview.drag.DragState
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper
import com.lorvodex.lanbevio.pages.preview.page.PicAndVideoPreviewPageView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

class PicAndVideoPreviewBuilder(dependency: PicAndVideoPreviewDependency) :
    BaseBuilder<PicAndVideoPreviewPageView, PicAndVideoPreviewLinker, PicAndVideoPreviewBuilder.PicAndVideoPreviewDependency>(
        dependency
    ) {

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): PicAndVideoPreviewLinker {
        val view = createView(parentViewGroup)
        val controller = PicAndVideoPreviewController()
        // The interactor is the component's module, so the view, controller and activity it holds
        // are what the component provides.
        val component = PreviewComponent.builder()
            .setParent(dependency)
            .setModule(PicAndVideoPreviewInteractor(view, controller, activity))
            .build()
        return PicAndVideoPreviewLinker(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): PicAndVideoPreviewPageView {
        // Passing false for attachToRoot means the inflated view is not added to the parent here.
        // The cast throws if the layout's root is not a PicAndVideoPreviewPageView.
        return inflater.inflate(
            R.layout.lanbevio_preview_pic_and_video,
            parentViewGroup,
            false
        ) as PicAndVideoPreviewPageView
    }

    interface PicAndVideoPreviewDependency {
        fun getToolbarDependency(): DragCloseHelper
    }

    interface PicAndVideoPreviewComponent : Component<PicAndVideoPreviewController>,
        PicPreviewBuilder.PicPreviewDependency, VideoPreviewBuilder.VideoPreviewDependency

    class PicAndVideoPreviewInteractor(
        view: PicAndVideoPreviewPageView,
        controller: PicAndVideoPreviewController,
        private val activity: XhsActivity
    ) : ViewRouter<PicAndVideoPreviewPageView, PicAndVideoPreviewController>(view, controller) {

        /**
         * A PublishSubject replays nothing, so a subscriber that joins after a drag state is
         * emitted misses that state.
         */
        private val dragEventSubject = PublishSubject.create<DragState>()

        fun goodsId(): String {
            // When the extra is missing, the result is an empty string rather than null.
            return activity.intent.getStringExtra("goods_id").orEmpty()
        }

        fun activity(): XhsActivity {
            return activity
        }

        fun dragEventObservable(): Observable<DragState> {
            return dragEventSubject
        }

        fun dragEventObserver(): Observer<DragState> {
            return dragEventSubject
        }

        fun previewDataWrapper(): PreviewDataWrapper {
            // If the intent has no such parcelable, a newly built default wrapper is returned
            // instead.
            return activity.intent.getParcelableExtra<PreviewDataWrapper>("outter_data")
                ?: PreviewDataWrapper()
        }

        fun presenter(): PicAndVideoPreviewPresenter {
            return PicAndVideoPreviewPresenter(view)
        }

        fun trackHelper() = PreviewTrackHelper()
    }

}
