/*
 * This binder shows a SkuCommentFilter item as one row holding a keyword grid (a nested
 * RecyclerView) and a strip of filter views. In onCreateViewHolder, each holder gets its own
 * KeywordTagItemBinder and MultiTypeAdapter. The keyword binder's clicks reset both selections,
 * mark the tapped keyword, and are passed into clickSubject as KEYWORD triples, which callers read
 * through getClickSubject. Selection state lives in two places: the SkuCommentFilterTag.selected
 * flags of the adapter items, and the isSelected state and text colour of the filter views.
 * Binding relies on the layout manager and adapter set up in onCreateViewHolder, because
 * bindKeywords only changes them through safe casts.
 */
package lanbevio.comment.filter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.redview.multiadapter.ItemBinder
import app.share.theme.color.ColorUtils
import app.common.utils.ext.ViewExtensions
import app.core.utils.view.gone
import app.core.utils.view.visible
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.lanbevio_comment_keyword_filter.*

class SkuCommentFilterBinder :
    ItemBinder<SkuCommentFilter, KotlinViewHolder>() {

    // Each triple holds the tag, its group and its position in that group's list; a PublishSubject
    // gives subscribers only the clicks emitted after they subscribe.
    private val clickSubject: Subject<Triple<SkuCommentFilterTag, CommentFilterType, Int>> =
        PublishSubject.create()

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SkuCommentFilter) {
        bindFilter(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val holder = KotlinViewHolder(
            inflater.inflate(
                R.layout.lanbevio_comment_keyword_filter,
                parent,
                false
            )
        )
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            // Full span stretches the row across every column of an outer staggered grid; it
            // applies only when the parent supplies StaggeredGridLayoutManager params.
            isFullSpan = true
        }
        KeywordTagItemBinder().apply {
            // The side effects run before map, so selection is already updated when subscribers
            // see the click; it.second is the adapter position, and getOrNull ignores a position
            // outside items.
            getClickSubject().doOnNext {
                clearFilterSelection(holder)
                clearKeywordSelection(holder)
                (holder.commentKeywordRv.adapter as? MultiTypeAdapter)?.also {  adapter ->
                    (adapter.items.getOrNull(it.second) as? SkuCommentFilterTag)?.selected = true
                    // Only the tapped row is redrawn here, because clearKeywordSelection has
                    // already refreshed the whole adapter.
                    adapter.notifyItemChanged(it.second)
                }
            }.map {
                // Keyword clicks are relabelled as KEYWORD, keeping their position, and
                // subscribeWith feeds them into this binder's own clickSubject.
                Triple(it.first, CommentFilterType.KEYWORD, it.second)
            }.subscribeWith(this@SkuCommentFilterBinder.clickSubject)
        }.also { keywordBinder ->
            holder.commentKeywordRv.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            // The grid starts with 3 spans, and bindKeywords sets the final count from how many
            // keywords are shown.
            val adapter = MultiTypeAdapter().also {
                it.register(SkuCommentFilterTag::class, keywordBinder)
            }
            holder.commentKeywordRv.adapter = adapter
        }
        return holder
    }

    // Every adapter item's selected flag is reset and the whole grid is redrawn; nothing happens
    // if the adapter is not a MultiTypeAdapter.
    internal fun clearKeywordSelection(holder: KotlinViewHolder) {
        (holder.commentKeywordRv.adapter as? MultiTypeAdapter)?.also { adapter ->
            adapter.items.forEach { (it as? SkuCommentFilterTag)?.selected = false }
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindFilter(holder: KotlinViewHolder, filter: SkuCommentFilter) {
        bindKeywords(holder, filter.keywords)
        bindFilterTags(holder, filter.filters)
    }

    private fun bindFilterTags(holder: KotlinViewHolder, filters: List<SkuCommentFilterTag>) {
        // The strip's visibility follows whether any filters exist; the TagListBinding carries
        // this binder and holder so tag handlers can call the clear methods.
        ViewExtensions.setVisible(holder.commentFilterLl, filters.isNotEmpty(), TagListBinding(this, filters, holder), 0, null)
    }

    internal fun clearFilterSelection(holder: KotlinViewHolder) {
        // Every child is set unselected with lighter gray text; the cast is unchecked, so each
        // child must be a TextView.
        for (i in 0 until holder.commentFilterLl.childCount) {
            (holder.commentFilterLl.getChildAt(i) as TextView).apply {
                isSelected = false
                setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
            }
        }
    }

    private fun bindKeywords(holder: KotlinViewHolder, rawKeywords: List<SkuCommentFilterTag>) {
        // With zero or one keyword the grid is hidden and the adapter keeps its old items.
        if(rawKeywords.size < 2) {
            holder.commentKeywordRv.gone()
            return
        }
        // at most six keywords; 2, 4 and 5 of them use two columns, five are shown as four
        val keywords = if(rawKeywords.size > 6) rawKeywords.subList(0, 6) else rawKeywords
        holder.commentKeywordRv.visible()
        (holder.commentKeywordRv.layoutManager as? StaggeredGridLayoutManager)?.spanCount = when(keywords.size) {
            // For example, 9 keywords are cut to 6 and use 3 columns (two rows), 3 keywords use 3
            // columns, and 5 keywords become 4 in 2 columns.
            2, 4, 5 -> 2
            else -> 3
        }
        (holder.commentKeywordRv.adapter as? MultiTypeAdapter)?.also {
            val filteredKeywords = if(keywords.size == 5) keywords.subList(0, 4) else keywords
            it.items = filteredKeywords
            it.notifyDataSetChanged()
        }
    }

    // The same subject is returned on every call, so a subscriber gets keyword clicks from every
    // holder this binder created.
    fun getClickSubject() = clickSubject
}
