/*
 * Full-span list row that shows a recommendation title and tappable query words, reporting every
 * tap through one subject. bindRecommendInfo rebuilds the query container on each bind and calls
 * createQueryView for each query. createQueryView wires that text view's clicks into clickSubject,
 * which callers reach through getClickSubject.
 */
package com.lorvodex.lanbevio.search.result.notes.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import lanbevio.search.model.NoteRecommendInfo
import lanbevio.search.model.SearchWordRequest
import search.result.convert.NoteClickEventType
import app.core.utils.view.clicks
import app.main.common.view.setVisible
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SearchNoteRecommendInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This is a PublishSubject, so subscribers receive only taps made after they subscribe. Each
     * emission carries the tapped SearchWordRequest and its index.
     */
    private var clickSubject: Subject<Pair<NoteClickEventType, Map<String, Any>>> = PublishSubject.create()

    init {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    fun createQueryView(item: SearchWordRequest, index: Int): TextView? {
        val inflater: LayoutInflater = LayoutInflater.from(itemView.context)
        // The row is passed as parent only to get layout params; the caller adds the view. The
        // method returns null when the layout's root is not a TextView.
        val convertView: View = inflater.inflate(R.layout.lanbevio_search_result_note_recommend_info_text, itemView as ViewGroup, false)
        val tvQuery = (convertView as? TextView) ?: return null
        tvQuery.text = item.word
        tvQuery.clicks()
                .map { NoteClickEventType.SEARCH_NOTE_SEARCH_RECOMMEND_INFO to mapOf("search_note_action_param_data" to item, "search_note_action_param_index" to index) }
                .subscribe(clickSubject)

        return tvQuery
    }

    fun bindRecommendInfo(recommendInfo: NoteRecommendInfo) {
        itemView.findViewById<TextView>(R.id.noteRecommendInfoTvTitle).text = recommendInfo.title
        // The container is cleared first so a recycled row drops the previous item's queries.
        itemView.findViewById<LinearLayout>(R.id.noteRecommendInfoLLQueryContainer).removeAllViews()
        recommendInfo.recommendQueries.forEachIndexed { index, item ->
            // at most 4 queries are shown
            if (index < 4) {
                if (!item.word.isNullOrEmpty()) {
                    createQueryView(item, index)?.let {
                        itemView.findViewById<LinearLayout>(R.id.noteRecommendInfoLLQueryContainer).addView(it)
                    }
                }
            }
        }

        itemView.findViewById<LinearLayout>(R.id.noteRecommendInfoLLQueryContainer).setVisible(
                itemView.findViewById<LinearLayout>(R.id.noteRecommendInfoLLQueryContainer).childCount > 0)
    }

    fun getClickSubject(): Subject<Pair<NoteClickEventType, Map<String, Any>>> {
        return this.clickSubject
    }
}
