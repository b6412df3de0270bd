package search.poi.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import search.poi.model.FilterItem

/** The rows of the sort options; a tap gives the option and its row position. */
class FilterClickHelper : ItemBinder<FilterItem, KotlinViewHolder>() {
    private val clickSubject = PublishSubject.create<Pair<FilterItem, Int>>()

    fun clicks(): Observable<Pair<FilterItem, Int>> = clickSubject

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.searchpoi_filter_option_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: FilterItem) {
        val name = holder.itemView.findViewById<TextView>(R.id.filterOptionName)
        name.text = item.name
        name.isSelected = item.isSelected
        holder.itemView.setOnClickListener { clickSubject.onNext(FilterPositionMapper(item, holder).apply(Unit)) }
    }
}
