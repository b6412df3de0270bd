package search.result.poi.filter.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import search.poi.model.DistrictItem

/** The rows of one list of the POI filter view, each a district (a child filter item); a tap gives the item and its row position. */
class ChildItemBinder : ItemBinder<DistrictItem, KotlinViewHolder>() {
    private val clickSubject = PublishSubject.create<Pair<DistrictItem, Int>>()

    fun itemClicks(): Observable<Pair<DistrictItem, Int>> = clickSubject

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.searchpoi_filter_option_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: DistrictItem) {
        val name = holder.itemView.findViewById<TextView>(R.id.filterOptionName)
        name.text = item.name
        name.isSelected = item.isSelected
        holder.itemView.setOnClickListener { clickSubject.onNext(item to holder.adapterPosition) }
    }
}
