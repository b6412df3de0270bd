/*
 * Binds a MixBoxInfo into a card that shows its title and a horizontal nested RecyclerView of its
 * SubBox entries. onCreateViewHolder builds the nested MultiTypeAdapter and LinearLayoutManager,
 * and onBindViewHolder later casts back to both types, so the two must stay in step. Clicks from
 * every child adapter are forwarded into clickItemEvent. Each bind replaces the holder's
 * ExposureTracker, which emits index and SubBox pairs on impressionItemEvent. The tracker is
 * unbound when the holder detaches.
 */
package app.search.onebox.adapter

import lanbevio.search.model.MixBoxInfo
import lanbevio.search.model.SubBox
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import exposure.ExposureTracker
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.lorvodex.redview.multiadapter.ItemBinder
import app.core.utils.view.ViewUtils

class OneboxBinder : ItemBinder<MixBoxInfo, KotlinViewHolder>() {

    /**
     * Each nested adapter made in onCreateViewHolder forwards its clicks here, so one subscriber
     * receives clicks from every card.
     */
    val clickItemEvent: Subject<SubBox> = PublishSubject.create()
    val impressionItemEvent: Subject<Pair<Int, SubBox>> = PublishSubject.create()
    /**
     * Keyed by view holder, so rebinding a recycled holder replaces its tracker instead of adding
     * a second one on the same RecyclerView.
     */
    private val impressionTrackers = mutableMapOf<KotlinViewHolder, ExposureTracker<Any>>()

    private fun setupImpressionTracker(holder: KotlinViewHolder, recyclerView: RecyclerView, adapter: MultiTypeAdapter, type: String) {
        // Unbinds the previous tracker first, otherwise two trackers would watch the same list and
        // report each exposure twice.
        impressionTrackers.remove(holder)?.unbind()
        ExposureTracker<Any>(recyclerView).apply {
            setDelay(200)
            setVisibleChecker(OneboxFadeAction)
            // Key per position is the SubBox id, otherwise the item's class simple name, or an
            // empty string when the index is out of range.
            setKeyProvider { index, _ ->
                when (val subBox: Any? = adapter.items.getOrNull(index)) {
                    is SubBox -> subBox.id
                    else -> subBox?.javaClass?.simpleName ?: ""
                }
            }
            setOnExposure { index, _ ->
                val subBox = adapter.items.getOrNull(index)
                // Positions holding anything other than a SubBox produce no impression event.
                if (subBox is SubBox) {
                    impressionItemEvent.onNext(index to subBox)
                }
            }
        }.also {
            impressionTrackers[holder] = it
        }.bind()
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: MixBoxInfo) {
        holder.containerView.findViewById<TextView>(R.id.titleTv).text = item.title
        ViewUtils.showIf(holder.containerView.findViewById<LinearLayout>(R.id.oneboxLayout), item.subBoxes.isNotEmpty()) {
            (holder.containerView.findViewById<RecyclerView>(R.id.relatedItemRv).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(0, 0)
            (holder.containerView.findViewById<RecyclerView>(R.id.relatedItemRv).adapter as? MultiTypeAdapter)?.let {
                // The list is replaced wholesale and redrawn with notifyDataSetChanged, since no
                // diff is computed. The scroll reset above returns a recycled row to its first
                // entry.
                it.items = item.subBoxes
                it.notifyDataSetChanged()
                // The tracker is rebuilt after the new items are set, because its key and exposure
                // callbacks read adapter.items by index.
                setupImpressionTracker(holder, holder.containerView.findViewById(R.id.relatedItemRv), it, item.type)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        // attachToRoot is false because the outer RecyclerView attaches the row itself.
        val viewHolder = KotlinViewHolder(inflater.inflate(R.layout.lanbevio_onebox_multi_item_layout, parent, false))
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            // Makes the card span every column of a staggered grid. The safe cast leaves rows
            // under other layout managers unchanged.
            it.isFullSpan = true
        }
        viewHolder.containerView.findViewById<RecyclerView>(R.id.relatedItemRv).apply {
            adapter = MultiTypeAdapter().apply {
                register(SubBox::class.java, OneBoxMultiChildAdapter().apply {
                    // Subscribing the shared subject to each child's clickEvent merges the clicks
                    // from all cards into clickItemEvent.
                    clickEvent.subscribe(clickItemEvent)
                })
            }
            // Must remain a LinearLayoutManager, because onBindViewHolder casts to it to reset the
            // scroll.
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        }
        return viewHolder
    }

    override fun onViewDetachedFromWindow(holder: KotlinViewHolder) {
        // Only unbinds the tracker. The map entry stays and is replaced on the next bind of this
        // holder.
        impressionTrackers[holder]?.unbind()
        super.onViewDetachedFromWindow(holder)
    }
}
