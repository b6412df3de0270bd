/*
 * Binds a block of hot search words into a GridLayout of at most eight half-screen-width cells,
 * each with a title and, for words of type "hot", an icon. Each bind resizes the grid to the query
 * count, rebinds every cell so its clicks emit word-and-index pairs, and then applies the expanded
 * flag to cells from index 4 on. The flag is a field of the binder, so all holders it binds share
 * one state.
 */
package search.recommend.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lanbevio.search.model.HotWord
import lanbevio.search.model.StoreSearchQueries
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import lib.core.utils.screen.ScreenUtils
import com.lorvodex.utils.ktx.bindText
import app.core.utils.view.clicks
import app.core.utils.view.gone
import app.core.utils.view.visible
import com.lorvodex.utils.ktx.visibleOrGone
import app.modules.uikit.click.ClickBinder
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.lanbevio_view_recommend_hot_item.view.*

class RecommendHotItemAdapter : ItemBinder<StoreSearchQueries, KotlinViewHolder>(){

    // True means cells from index 4 on are hidden, and false means all are shown. Starting false,
    // a bind shows all eight cells; a tap hides cells 4 to 7 and sets it true, and later binds
    // keep them hidden.
    private var expanded = false

    // Being a BehaviorSubject, a late subscriber first receives the most recent click.
    val itemClickSubject = BehaviorSubject.create<Pair<HotWord, Int>>()

    override fun onBindViewHolder(holder: KotlinViewHolder, item: StoreSearchQueries) {
            bindExpandToggle(holder)
            bindQueries(holder, item)
            // Runs after bindQueries because bindSubItem makes every cell visible; applying the
            // state last keeps hidden cells hidden.
            applyExpandState(holder)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view =
            inflater.inflate(R.layout.lanbevio_view_recommend_hot_item, parent, false)
        return KotlinViewHolder(view)
    }

    private fun bindExpandToggle(holder: KotlinViewHolder) {
        holder.containerView.recommendWordsOperateView.visibleOrGone(false)
        ClickBinder.bind(holder.containerView.recommendWordsOperateView) {
            if (expanded) {
                expandItems(holder)
            } else {
                collapseItems(holder)
            }
            // Flipped after acting, so the branch follows the state before the tap: false leads to
            // collapsing and then stores true.
            expanded = expanded.not()
        }
    }

    private fun collapseItems(holder: KotlinViewHolder) {
        holder.containerView.recommendWordsOperateView.setImageResource(R.drawable.lanbevio_ic_storerecommend_expand)
        // Starts after the first four cells; with four or fewer children the loop does nothing.
        for (i in 4 until holder.containerView.itemsGridLy.childCount) {
            holder.containerView.itemsGridLy.getChildAt(i).gone()
        }
    }

    private fun expandItems(holder: KotlinViewHolder) {
        holder.containerView.recommendWordsOperateView.setImageResource(R.drawable.lanbevio_ic_storerecommend_collapse)
        for (i in 4 until holder.containerView.itemsGridLy.childCount) {
            holder.containerView.itemsGridLy.getChildAt(i).visible()
        }
    }


    private fun applyExpandState(holder: KotlinViewHolder) {
        if (expanded){
            collapseItems(holder)
        } else {
            expandItems(holder)
        }
    }

    private fun bindQueries(
        holder: KotlinViewHolder,
        item: StoreSearchQueries
    ) {
        val queries = item.queries.let {
            // Caps the list at eight; an empty list becomes null so the whole grid is hidden
            // below.
            if (it.size > 8) {
                it.subList(0, 8)
            } else {
                it
            }
        }.takeIf { it.isNotEmpty() }
        if (queries != null){
            holder.containerView.itemsGridLy.visible()
            // Grow or shrink the grid until it has one child per query
            while (queries.size != holder.containerView.itemsGridLy.childCount) {
                if (queries.size > holder.containerView.itemsGridLy.childCount) {
                    // New cells are inflated against the item view without attaching, which gives
                    // them layout params, and are then appended to the grid.
                    holder.containerView.itemsGridLy.addView(
                        LayoutInflater.from(holder.getContext()).inflate(
                            R.layout.lanbevio_view_recommend_hot_item_sub_item,
                            holder.itemView as ViewGroup,
                            false
                        )
                    )
                } else {
                    // Removes from the end, so the remaining cells keep their positions; five
                    // queries on an eight-cell grid remove cells 7, 6 and 5.
                    holder.containerView.itemsGridLy.removeViewAt(holder.containerView.itemsGridLy.childCount - 1)
                }
            }

            for (i in 0 until holder.containerView.itemsGridLy.childCount) {
                val queriesResult = if (i >= 0 && queries?.size ?: 0 > i) {
                    queries?.get(i)
                } else {
                    null
                }
                if (queriesResult != null) {
                    bindSubItem(holder.containerView.itemsGridLy.getChildAt(i) as? LinearLayout, queriesResult, i)
                } else {
                    holder.containerView.itemsGridLy.getChildAt(i).gone()
                }
            }
        } else {
            holder.containerView.itemsGridLy.gone()
        }

    }

    private fun bindSubItem(layout: LinearLayout?, queriesResult: HotWord, i: Int) {
        layout?.apply {
            visible()
            (layoutParams as? GridLayout.LayoutParams)?.apply {
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                // Each cell takes half the screen width with a column weight of 1, leaving the
                // column index for the grid to assign.
                width = ScreenUtils.getScreenWidth() / 2
            }
            clicks().map {
                queriesResult to i
            }.subscribe(itemClickSubject)
            (layout.getChildAt(0) as? TextView)?.let {
                it.bindText(queriesResult.title)
            }
            (layout.getChildAt(1) as? ImageView)?.let {
                // The icon shows only when the word's type is exactly "hot".
                it.visibleOrGone(queriesResult.type == "hot")
            }
        }
    }


}
