/*
 * Assembles the head image preview page. build inflates the page view and creates one controller.
 * It wires both, with the host activity, into a Dagger component, then hands the view, controller
 * and component to PoiHeadImageBuilder, so all three share the same instances. The module reads
 * the "page_id" and "head_image" extras from the activity's intent: it turns the image URL into a
 * one-item list on the PoiPreviewPresenter and gives the tracker a provider that returns that page
 * id.
 */
package lanbevio.poi.preview

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewData
import com.lorvodex.lanbevio.pages.previewv2.page.PoiHeadImagePreviewPageView
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import lib.core.utils.screen.ScreenUtils
import poi.preview.headpicture.PageIdProvider
import poi.preview.headpicture.PoiHeadPictureTracker
import poi.preview.headpicture.PoiPreviewPresenter

class PoiPreviewBuilder(
    dependency: PoiPreviewDependency
) : BaseBuilder<PoiHeadImagePreviewPageView, PoiHeadImageBuilder, PoiPreviewBuilder.PoiPreviewDependency>(
    dependency
) {

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): PoiHeadImageBuilder {
        val view = createView(parentViewGroup)
        val controller = PoiHeadImageController()
        // A new module is built on each call from this view and controller, so each build yields a
        // fresh graph; dependency only fills the PoiPreviewDependency slot, which declares
        // nothing, so every binding comes from the module.
        val component = DaggerPoiPreviewComponent
            .builder()
            .setServiceModule(dependency)
            .setPoiPreviewModule(PoiPreviewModule(view, controller, activity))
            .build()
        return PoiHeadImageBuilder(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PoiHeadImagePreviewPageView {
        // attachToRoot is false, so the inflated view is not added to parentViewGroup here; the
        // cast throws ClassCastException if the layout root is another view type.
        return inflater.inflate(
            R.layout.lanbevio_poi_preview_page_layout, parentViewGroup, false
        ) as PoiHeadImagePreviewPageView
    }

    @dagger.Component(
        modules = [PoiPreviewModule::class],
        dependencies = [PoiPreviewDependency::class]
    )
    interface PoiPreviewComponent : Component<PoiHeadImageController>

    @dagger.Module
    class PoiPreviewModule(
        view: PoiHeadImagePreviewPageView,
        controller: PoiHeadImageController,
        val activity: XhsActivity
    ) : ViewRouter<PoiHeadImagePreviewPageView, PoiHeadImageController>(view, controller) {
        /**
         * Read once when the module is constructed; a missing extra makes getStringExtra return
         * null, which falls back to the empty string, and the tracker's provider returns this same
         * stored value on every call.
         */
        private val pageId = activity.intent.getStringExtra("page_id") ?: ""

        // Single head image entry: full screen width, 154dp high
        @dagger.Provides
        fun initData(): PoiPreviewPresenter {
            val previewPage = PoiPreviewPresenter(activity, pageId)
            val url = previewPage.activity.intent.getStringExtra("head_image") ?: ""
            val screenWidth = ScreenUtils.getScreenWidth()
            // Converts 154dp to pixels with the system display metrics, not the activity's; at
            // density 3.0 this gives 462px, and toInt truncates any fraction.
            val height = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    154f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            previewPage.setItems(
                listOf(
                    PoiPreviewData(
                        url,
                        screenWidth,
                        height
                    )
                )
            )
            return previewPage
        }

        @dagger.Provides
        fun activity(): XhsActivity {
            return activity
        }

        @dagger.Provides
        fun adapter(): MultiTypeAdapter {
            // Unscoped, so Dagger calls this and creates a new adapter for each injection.
            return MultiTypeAdapter()
        }

        @dagger.Provides
        fun provideHeaderProvider(): PoiHeadPictureTracker {
            return PoiHeadPictureTracker(object : PageIdProvider {
                override fun getPageId(): String {
                    return this@PoiPreviewModule.pageId
                }
            })
        }

        @dagger.Provides
        fun presenter(): PoiHeadImagePresenter {
            return PoiHeadImagePresenter(
                view
            )
        }
    }

    interface PoiPreviewDependency
}
