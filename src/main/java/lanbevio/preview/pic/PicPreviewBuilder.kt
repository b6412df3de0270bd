/*
 * Builds one picture item of the preview pager. build inflates the item view, creates a
 * controller, and wires both, plus the current itemData, into a Dagger component. It returns a
 * PicPreviewRouter over that same view, controller and component. The parent supplies the preview
 * data and the activity through PicPreviewDependency.
 */
package lanbevio.preview.pic

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper
import com.lorvodex.lanbevio.pages.preview.pic.PicPreviewView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import lanbevio.preview.pic.PicPreviewComponent as DaggerPicPreviewBuilder_PicPreviewComponent

/**
 * itemData is mutable and is read only inside build, so a change takes effect on the next build
 * and not on routers already returned.
 */
class PicPreviewBuilder(
    dependency: PicPreviewDependency, var itemData: PicPreviewData
) : BaseBuilder<PicPreviewView, PicPreviewRouter, PicPreviewBuilder.PicPreviewDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): PicPreviewRouter {
        val view = createView(parentViewGroup)
        val controller = PicPreviewController()
        // The import alias maps this name to lanbevio.preview.pic.PicPreviewComponent, so
        // builder() is called on that type.
        val component = DaggerPicPreviewBuilder_PicPreviewComponent
            .builder()
            .setDependencies(dependency)
            .setModule(PicPreviewModule(view, controller, itemData))
            .build()
        return PicPreviewRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PicPreviewView {
        // attachToRoot is false, so the item view is not added to parentViewGroup here; the cast
        // fails if the layout root is not a PicPreviewView.
        return inflater.inflate(
            R.layout.lanbevio_preview_pic_and_video_item_pic, parentViewGroup, false
        ) as PicPreviewView
    }

    @dagger.Component(
        modules = [PicPreviewModule::class], dependencies = [PicPreviewDependency::class]
    )
    interface PicPreviewComponent : Component<PicPreviewController>

    @dagger.Module
    class PicPreviewModule(view: PicPreviewView, controller: PicPreviewController, val itemData: PicPreviewData) :
        ViewRouter<PicPreviewView, PicPreviewController>(view, controller) {

        @dagger.Provides
        fun presenter(): PicPreviewPresenter {
            return PicPreviewPresenter(view)
        }
    }

    /**
     * As the component dependency, these two methods are what the graph can obtain from the parent
     * rather than from the module.
     */
    interface PicPreviewDependency {
        fun getPreviewData(): PreviewDataWrapper

        fun activity(): XhsActivity
    }
}
