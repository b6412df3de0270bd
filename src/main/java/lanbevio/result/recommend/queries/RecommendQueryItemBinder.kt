/*
 * Binds a recommended-queries row: each query in the item becomes an inflated TextView inside
 * queryLayout. Every click on one is mapped to a SEARCH_NOTE_SEARCH_RECOMMEND_QUERY event carrying
 * the query, the row position and the word request id, and is pushed into clickSubject.
 */
package lanbevio.result.recommend.queries

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.search.model.CommunityRecommendQueriesItem
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import search.result.convert.NoteClickEventType
import app.core.utils.view.ViewClickObservable

class RecommendQueryItemBinder : ItemBinder<CommunityRecommendQueriesItem, KotlinViewHolder>() {
    /**
     * Replacing this affects only rows bound afterwards; rows bound earlier stay subscribed to the
     * subject that was current when they were bound.
     */
    var clickSubject: Subject<Pair<NoteClickEventType, Map<String, Any>>> = PublishSubject.create<Pair<NoteClickEventType, Map<String, Any>>>()
    override fun onBindViewHolder(holder: KotlinViewHolder, item: CommunityRecommendQueriesItem) {
        // Clearing first stops a rebound, recycled holder from stacking old query views; a null
        // queries list leaves the row empty.
        holder.containerView.findViewById<LinearLayout>(R.id.queryLayout).removeAllViews()
        item.queries?.forEach { query->
            val view = LayoutInflater.from(holder.itemView.context).inflate(
                    R.layout.lanbevio_search_result_note_recommend_new_queries_item,
                    holder.itemView as ViewGroup,
                    false
            ) as? TextView
            // The safe cast skips a query if the item layout's root is not a TextView; itemView is
            // passed only for layout params.
            view?.run {
                text = query.name
                holder.containerView.findViewById<LinearLayout>(R.id.queryLayout).addView(this)
                ViewClickObservable.clicks(this).map {
                    val event = NoteClickEventType.SEARCH_NOTE_SEARCH_RECOMMEND_QUERY
                    val data = hashMapOf<String, Any>()
                    data["search_note_action_param_data"] = query
                    // Read when the click happens, so it gives the holder's position at that
                    // moment rather than at bind time.
                    data["search_note_action_param_index"] = holder.adapterPosition
                    data["search_note_action_param_word_request_id"] = item.wordRequestId

                    event to data
                }.subscribe(clickSubject)
            }
        }
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: CommunityRecommendQueriesItem, payloads: List<Any>) {
        // Payloads are ignored, so a partial update does a full rebind.
        onBindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        return KotlinViewHolder(inflater.inflate(R.layout.lanbevio_search_result_note_recommend_new_queries, parent, false))
    }
}
