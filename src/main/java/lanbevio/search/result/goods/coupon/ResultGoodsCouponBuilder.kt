/*
 * Assembles the coupon popup: build() creates the view and a controller, then passes both, along
 * with the search context, to a Dagger module. That module provides the presenter, list adapter,
 * tracking helper and a keyword/position pair. The parent supplies the activity and the coupon
 * stream through the dependency interface. The returned linker holds the view, controller and
 * built component together.
 */
package lanbevio.search.result.goods.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter
import app.search.goods.ResultGoodsCouponsInfoV2
import lanbevio.search.model.SearchActionType
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.goods.couponv2.ResultGoodsCouponV2View
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

class ResultGoodsCouponBuilder(dependency: ResultGoodsCouponDependency) :
        BaseBuilder<ResultGoodsCouponV2View, GoodsCouponLinker, ResultGoodsCouponBuilder.ResultGoodsCouponDependency>(dependency) {
    fun build(parentViewGroup: ViewGroup, searchId: String,
              keyword: String, wordFrom: SearchActionType,
              position: Int): GoodsCouponLinker {
        // The view and controller are created before the component because the module's
        // constructor needs both instances.
        val view = createView(parentViewGroup)
        val controller = GoodsCouponController()

        //relation components
        val component = TrackComponent
                .builder()
                .setDependency(dependency)
                .setModule(ResultGoodsCouponScope(view, controller, searchId, keyword, wordFrom, position))
                .build()

        // The linker receives the same view and controller instances that the module was given.
        return GoodsCouponLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ResultGoodsCouponV2View {
        // With attachToRoot set to false, the view is not added to parentViewGroup. The cast
        // throws ClassCastException if the layout root is not ResultGoodsCouponV2View.
        return inflater.inflate(R.layout.lanbevio_result_goods_popup_coupon, parentViewGroup, false) as ResultGoodsCouponV2View
    }

    //=========================================================================
    //                      Dependency
    //=========================================================================
    interface ResultGoodsCouponDependency {
        fun activity(): XhsActivity

        /**
         * This stream carries whole coupon payloads: a title, a coupon list, a link and a track
         * id.
         */
        fun couponsStream(): Observable<ResultGoodsCouponsInfoV2>
    }

    //=========================================================================
    //                      Module and Component
    //=========================================================================
    @Module
    class ResultGoodsCouponScope(
            view: ResultGoodsCouponV2View,
            controller: GoodsCouponController,
            val searchId: String,
            val keyword: String,
            val wordFrom: SearchActionType,
            private val position: Int
    ): ViewRouter<ResultGoodsCouponV2View, GoodsCouponController>(view, controller) {
        /**
         * Dagger binds by type, so this is the only Pair<String, Int> the graph may hold. For
         * example, keyword "shoes" at position 3 injects ("shoes", 3).
         */
        @Provides
        fun initParam(): Pair<String, Int> {
            return keyword to position
        }

        /**
         * With no scope annotation, each injection point gets a new MultiTypeAdapter instance.
         */
        @Provides
        fun getAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        /**
         * The presenter wraps the view this module was constructed with.
         */
        @Provides
        fun presenter(): GoodsCouponPresenter {
            return GoodsCouponPresenter(view)
        }

        @Provides
        fun trackHelper(): CouponTrackHelper {
            // The helper reads keyword, wordFrom and searchId through these overrides, which
            // return the values fixed when the module was built.
            return CouponTrackHelper(object : TrackDataHelper {
                override fun getTemplateId(): String {
                    return keyword
                }

                override fun getGoodsBean(): SearchActionType {
                    return wordFrom
                }

                override fun getSearchId(): String {
                    // The label makes this read the module's constructor property rather than a
                    // member of the anonymous object.
                    return this@ResultGoodsCouponScope.searchId
                }
            })
        }
    }

    /**
     * Dagger takes activity() and couponsStream() from the dependency and makes them injectable
     * next to the module's bindings.
     */
    @dagger.Component(dependencies = [ResultGoodsCouponDependency::class], modules = [ResultGoodsCouponScope::class])
    interface ResultGoodsCouponComponent: Component<GoodsCouponController>
}
