/*
 * Renders a SkuCommentFilterTag as a single TextView whose text, colour and weight follow the
 * tag's count and selected flag. Throttled taps go into one PublishSubject that every bound row
 * feeds.
 */
package lanbevio.comment.filter.delegate

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.core.utils.view.ViewClickObservable
import app.share.theme.color.ColorUtils
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * One keyword of the comments' keyword grid: its title and count, bold when selected; a tap sends
 * (keyword, its position).
 */
class KeywordTagItemBinder : ItemBinder<SkuCommentFilterTag, KotlinViewHolder>() {
    /**
     * One subject serves the whole binder, so a single subscription gets the taps of every row.
     */
    private val clickSubject: Subject<Pair<SkuCommentFilterTag, Int>> = PublishSubject.create()

    fun getClickSubject() = clickSubject

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.lanbevio_comment_keyword_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SkuCommentFilterTag) {
        val text = holder.itemView as TextView
        // The title "Sizing" with a count of 12 shows "Sizing 12"; a count of 0 or less shows the
        // title alone.
        text.text = if (item.count > 0) "${item.title} ${item.count}" else item.title
        text.isSelected = item.selected
        text.setTextColor(ColorUtils.getColor(if (item.selected) com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1 else com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
        text.typeface = Typeface.defaultFromStyle(if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        // The position is read when the tap comes, not at bind time, so it follows the row if it
        // moves; each bind subscribes the row's taps again.
        ViewClickObservable.throttleClicks(text)
            .map { item to holder.adapterPosition }
            .subscribe(clickSubject)
    }
}
