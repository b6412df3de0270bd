/*
 * Binds each category group to a titled section holding a nested four-column grid of categories.
 * onCreateViewHolder gives every holder its own MultiTypeAdapter and RecommendCategoryItemAdapter
 * and links that adapter's clicks to clickSubject, while onBindViewHolder only sets the title and
 * swaps the grid's items.
 */
package search.recommend.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import lanbevio.search.model.StoreSearchCategories
import lanbevio.search.model.StoreSearchCategory
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.lanbevio_itemview_recommend_categorygroup_v2.view.*

class RecommendCategoryGroupAdapter : ItemBinder<StoreSearchCategories, KotlinViewHolder>(){

    // Each inner item adapter forwards its clicks here, so one subscriber sees every category tap
    // from every group; a new subscriber receives only the clicks made after it subscribed.
    val clickSubject = PublishSubject.create<Pair<StoreSearchCategory, Int>>()

    override fun onBindViewHolder(holder: KotlinViewHolder, item: StoreSearchCategories) {
        holder.containerView.recommendCategoryTitle.text = item.title
        // The cast holds because onCreateViewHolder always installs a MultiTypeAdapter on this
        // list; the item list is replaced whole and the grid fully redrawn on every bind.
        val multiTypeAdapter = holder.containerView.recommendCategoryItemRecyclerview.adapter as MultiTypeAdapter
        multiTypeAdapter.items = item.items
        multiTypeAdapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val view = inflater.inflate(R.layout.lanbevio_itemview_recommend_categorygroup_v2, parent, false)
        val itemAdapter = RecommendCategoryItemAdapter()
        // Linked once per created holder rather than per bind, so rebinding a recycled holder adds
        // no extra forwarding.
        itemAdapter.clickSubject.subscribe(clickSubject)

        return KotlinViewHolder(view).apply {
            containerView.apply {
                recommendCategoryItemRecyclerview.apply {
                    adapter = MultiTypeAdapter().apply {
                        register(StoreSearchCategory::class.java, itemAdapter)
                    }
                    // Four category cells per row.
                    layoutManager = GridLayoutManager(context, 4)
                }
            }
        }
    }
}
