/*
 * Assembles the similar-items panel. build inflates the list view and creates a controller, then
 * passes both to SimilarItemsModule along with the ids, page info, red-heart info, observer,
 * activity and dialog. It wraps the view, controller and resulting component in a
 * SkuSimilarLinker. The module is a ViewRouter over that same view and controller, and its
 * providers return either its constructor values or a freshly created store, presenter and track
 * helper.
 */
package app.lanbevio.sku.similar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3Dialog
import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3View
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo
import dagger.Module
import dagger.Provides
import io.reactivex.Observer

class SimilarItemsBuilder : BaseBuilder<SimilarItemsV3View, SkuSimilarLinker, Unit>(Unit) {

    /**
     * Each call creates a new view, controller and component with nothing kept between calls, so
     * the returned linker is the only handle to them.
     */
    fun build(parentViewGroup: ViewGroup, goodId: String, awardId: String, skuPageInfoV3: SkuPageInfoV3, redHeartInfo: SkuRedHeartInfo?, similarItemsObserver: Observer<String>, context: FragmentActivity, dialog: SimilarItemsV3Dialog): SkuSimilarLinker {
        val view = createView(parentViewGroup)
        val controller = SkuSimilarController()
        val component = SkuGoodsComponent.builder().setModule(SimilarItemsModule(view, controller, goodId, awardId, skuPageInfoV3, redHeartInfo, similarItemsObserver, context, dialog)).build()
        return SkuSimilarLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SimilarItemsV3View {
        // attachToRoot is false, so the parent only supplies layout params; the cast throws
        // ClassCastException if the layout root is not a SimilarItemsV3View.
        return inflater.inflate(R.layout.lanbevio_sku_similar_items_list_v3, parentViewGroup, false) as SimilarItemsV3View
    }

    interface SimilarItemsComponent : Component<SkuSimilarController>

    @Module
    class SimilarItemsModule(view: SimilarItemsV3View,
                             controller: SkuSimilarController,
                             val goodId: String,
                             val awardId: String,
                             val skuPageInfo: SkuPageInfoV3,
                             private val rawRedHeartInfo: SkuRedHeartInfo?,
                             val similarItemsObserver: Observer<String>,
                             val context: FragmentActivity,
                             val dialog: SimilarItemsV3Dialog) : ViewRouter<SimilarItemsV3View, SkuSimilarController>(view, controller) {

        @Provides
        fun getRedHeartInfo(): SkuRedHeartInfo = rawRedHeartInfo ?: SkuRedHeartInfo()

        @Provides
        fun createLayoutHelper(): SkuGoodsStore = SkuGoodsStore()

        @Provides
        fun presenter(): SkuSimilarItemsPresenter {
            return SkuSimilarItemsPresenter(view)
        }

        @Provides
        fun provideContext(): FragmentActivity = context

        @Provides
        fun provideDialog(): SimilarItemsV3Dialog {
            return dialog
        }

        @Provides
        fun trackHelper(): SkuTrackHelper {
            return SkuTrackHelper()
        }
    }

}
