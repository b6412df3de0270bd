/*
 * Builds the red heart row of the product page as a binder, controller and linker that share one
 * binder instance. build() creates the binder once. It hands that binder to the linker and,
 * through the component's inject, wraps the same binder in the controller's presenter, so the page
 * and the controller act on the same object. When binding, the rank line appears only for a
 * positive rank, and each bind that shows it reports the rank to the track helper.
 */
package sku.topinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.Linker
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import framework.base.BasePresenter
import lanbevio.sku.page.SkuTrackHelper

/**
 * Builds the product page's red heart row (SkuRedHeartInfo: the product's rank in its list and its
 * score); the page registers the binder and attaches the linker, which tracks the rank shown.
 */
class RedHeartBuilder(dependency: Dependency) : BaseBuilder<RedHeartBinder, RedHeartLinker, RedHeartBuilder.Dependency>(dependency) {

    interface Dependency {
        fun activity(): XhsActivity
        fun getTrackHelper(): SkuTrackHelper
    }

    /**
     * Each call makes a new binder; build() calls it once and shares the result.
     */
    override fun createBinder(): RedHeartBinder = RedHeartBinder(dependency.getTrackHelper())

    fun build(): RedHeartLinker {
        val binder = createBinder()
        return RedHeartLinker(binder, RedHeartController(), object : Component<RedHeartController> {
            override fun inject(controller: RedHeartController) {
                // Runs when the framework injects the controller; the presenter wraps the binder
                // that the linker exposes.
                controller.presenter = BasePresenter(binder)
            }
        })
    }
}

/**
 * Exposes the binder so the page can register it with its adapter.
 */
class RedHeartLinker(val binder: RedHeartBinder, controller: RedHeartController, component: Component<RedHeartController>) :
        Linker<RedHeartController, RedHeartLinker, Component<RedHeartController>>(controller, component)

class RedHeartController : com.lorvodex.foundation.framework.v2.BaseController<BasePresenter<RedHeartBinder>, RedHeartController, RedHeartLinker>()

/** One row across the grid: "No. rank award" and the score, each shown only when the info has it. */
class RedHeartBinder(private val trackHelper: SkuTrackHelper) : ItemBinder<SkuRedHeartInfo, KotlinViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val holder = KotlinViewHolder(inflater.inflate(R.layout.lanbevio_sku_red_heart_item, parent, false))
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return holder
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SkuRedHeartInfo) {
        val rankTv = holder.itemView.findViewById<TextView>(R.id.redHeartRankTv)
        val rank = item.rankInfo
        // A missing rank, or a rank of 0 or less, hides the line. A rank of 3 shows the line.
        rankTv.visibility = if (rank != null && rank.rank > 0) View.VISIBLE else View.GONE
        if (rank != null && rank.rank > 0) {
            rankTv.text = rankTv.context.getString(R.string.lanbevio_sku_rank, rank.rank, rank.awardName)
            // Tracking fires on every bind that shows the rank, so a scrolled-back rebind reports
            // it again.
            trackHelper.trackRedHeartRank(rank)
        }
    }
}
