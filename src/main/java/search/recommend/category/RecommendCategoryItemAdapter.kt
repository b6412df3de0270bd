/*
 * Item binder for store category cells. The click listener is set once per holder in
 * onCreateViewHolder, and at tap time it looks up the current item from the adapter by
 * adapterPosition. onBindViewHolder only fills in the title and the image. Taps reach subscribers
 * of clickSubject as a pair of category and position.
 */
package search.recommend.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.widgets.XYImageView
import io.reactivex.subjects.PublishSubject
import lanbevio.search.model.StoreSearchCategory

/** One category cell of the store's common categories: its picture and name; a tap emits it with its position. */
class RecommendCategoryItemAdapter : ItemBinder<StoreSearchCategory, KotlinViewHolder>() {

    /**
     * Public PublishSubject; only taps made after subscription are delivered.
     */
    val clickSubject = PublishSubject.create<Pair<StoreSearchCategory, Int>>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val holder = KotlinViewHolder(inflater.inflate(R.layout.lanbevio_itemview_recommend_category_item, parent, false))
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not at creation, so it follows moves and
            // rebinds of the holder.
            val position = holder.adapterPosition
            // getOrNull and the safe cast turn a position of -1, an out-of-range index or an item
            // of another type into null, so nothing is emitted.
            val item = adapter.items.getOrNull(position) as? StoreSearchCategory
            if (item != null) clickSubject.onNext(item to position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: StoreSearchCategory) {
        holder.itemView.findViewById<TextView>(R.id.recommendCategoryItemTitle).text = item.title
        if (item.image.isNotEmpty()) {
            holder.itemView.findViewById<XYImageView>(R.id.recommendCategoryItemImage).setImageURI(item.image)
        }
    }
}
