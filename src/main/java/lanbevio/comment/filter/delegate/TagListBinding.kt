/*
 * Works as a function applied to the filter row view. It rebuilds the row's children from tags,
 * one inflated TextView per tag in list order, and wires each text's throttled taps into the
 * binder's click subject.
 */
package lanbevio.comment.filter.delegate

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.utils.view.ViewClickObservable
import app.share.theme.color.ColorUtils
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag
import com.lorvodex.redview.multiadapter.KotlinViewHolder

/**
 * Fills the comment filter row with one text per filter tag (the selected one bold and dark); a
 * tap on a tag that is not selected selects it (SelectTagConsumer) and sends
 * (tag, FILTER, index) to the binder's clicks (TagToPairMapper).
 */
class TagListBinding(
    val binder: SkuCommentFilterBinder,
    val tags: List<SkuCommentFilterTag>,
    val holder: KotlinViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val row = view as LinearLayout
        // Clears the previous texts, so a second call does not add the tags twice.
        row.removeAllViews()
        tags.forEachIndexed { index, tag ->
            val text = LayoutInflater.from(row.context).inflate(R.layout.lanbevio_comment_filter_tag, row, false) as TextView
            text.text = tag.title
            text.isSelected = tag.selected
            text.setTextColor(ColorUtils.getColor(if (tag.selected) com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1 else com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel2))
            text.typeface = Typeface.defaultFromStyle(if (tag.selected) Typeface.BOLD else Typeface.NORMAL)
            row.addView(text)
            ViewClickObservable.throttleClicks(text)
                .filter(UnselectedTagPredicate(this, index))
                .doOnNext(SelectTagConsumer(text, this, index))
                .map(TagToPairMapper(this, index))
                .subscribe(binder.getClickSubject())
        }
    }
}
