/*
 * Builds each section's rows by hand inside one item view and pushes three kinds of events into
 * one PublishSubject<Any>. Subscribers tell the events apart by type and by the SearchItem's third
 * flag.
 */
package lanbevio.poi.hot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.modules.search.model.AlphaLogger
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject
import lanbevio.search.model.SearchEmptyStub
import nearby.search.model.SearchItem

/**
 * A section of the nearby search's start page: its title, its places, and for the history a clear
 * button. Its events: each place once shown (a SearchItem marked as impression), a tapped place
 * (the SearchItem), and the clear button (a SearchEmptyStub).
 */
class TrendingPoiAdapter : ItemBinder<AlphaLogger, KotlinViewHolder>() {
    private val clickSubject = PublishSubject.create<Any>()

    fun getClickSubject(): PublishSubject<Any> = clickSubject

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.searchpoi_nearby_section_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: AlphaLogger) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.nearbySectionTitle)
            .setText(if (item.isHistory) R.string.searchpoi_nearby_history else R.string.searchpoi_nearby_hot)
        val clear = view.findViewById<TextView>(R.id.nearbySectionClear)
        // Only history sections show the clear button; the listener is set on every bind, but a
        // GONE button cannot be tapped.
        clear.visibility = if (item.isHistory) android.view.View.VISIBLE else android.view.View.GONE
        clear.setOnClickListener { clickSubject.onNext(SearchEmptyStub()) }
        val rows = view.findViewById<LinearLayout>(R.id.nearbySectionPlaces)
        // Rows from the previous bind are removed first, so a reused view does not stack places.
        rows.removeAllViews()
        for (place in item.items) {
            val row = LayoutInflater.from(view.context).inflate(R.layout.searchpoi_nearby_place_item, rows, false) as TextView
            row.text = place.data.name
            // A tap sends the SearchItem from the section itself, as the repository built it.
            row.setOnClickListener { clickSubject.onNext(place) }
            rows.addView(row)
            // Impressions go out while binding, one per place, so binding a section of 3 places
            // again sends 3 more.
            clickSubject.onNext(SearchItem(place.data, place.isHistory, true))
        }
    }
}
