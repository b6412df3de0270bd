/*
 * Builds one video item of the preview pager. build inflates the item view, makes a controller,
 * and passes both with the current itemData into a Dagger component. It returns a
 * VideoPreviewRouter that holds the same instances. The parent provides the activity and an RxJava
 * stream of DragState values through VideoPreviewDependency.
 */
package lanbevio.preview.video

import android.view.LayoutInflater
import android.view.ViewGroup
import app.preview.drag.DragState
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData
import com.lorvodex.lanbevio.pages.preview.video.VideoPreviewView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import io.reactivex.Observable
import lanbevio.preview.video.VideoPreviewComponent as DaggerVideoPreviewBuilder_VideoPreviewComponent

/**
 * itemData is mutable and read only when build runs, so reassigning it affects the next router
 * built, not earlier ones.
 */
class VideoPreviewBuilder(
    dependency: VideoPreviewDependency, var itemData: VideoPreviewData
) : BaseBuilder<VideoPreviewView, VideoPreviewRouter, VideoPreviewBuilder.VideoPreviewDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): VideoPreviewRouter {
        val view = createView(parentViewGroup)
        val controller = VideoPreviewController()
        val component = DaggerVideoPreviewBuilder_VideoPreviewComponent
            .builder()
            .setDependencies(dependency)
            .setModule(VideoPreviewModule(view, controller, itemData))
            .build()
        return VideoPreviewRouter(view, controller, component)
    }

    /**
     * Inflated from the video item layout with attachToRoot false; the cast fails if the root is
     * not a VideoPreviewView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoPreviewView {
        return inflater.inflate(
            R.layout.lanbevio_preview_pic_and_video_item_video, parentViewGroup, false
        ) as VideoPreviewView
    }

    @dagger.Component(
        modules = [VideoPreviewModule::class], dependencies = [VideoPreviewDependency::class]
    )
    interface VideoPreviewComponent : Component<VideoPreviewController>

    @dagger.Module
    class VideoPreviewModule(view: VideoPreviewView, controller: VideoPreviewController, val itemData: VideoPreviewData) :
        ViewRouter<VideoPreviewView, VideoPreviewController>(view, controller) {

        @dagger.Provides
        fun presenter(): VideoPreviewPresenter {
            return VideoPreviewPresenter(view)
        }
    }

    interface VideoPreviewDependency {
        fun activity(): XhsActivity

        /**
         * A component dependency provision, letting the graph receive drag state values emitted by
         * the parent.
         */
        fun getEvents(): Observable<DragState>
    }
}
