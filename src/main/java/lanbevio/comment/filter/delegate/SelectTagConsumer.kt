/*
 * On each Unit event, this consumer clears every filter and keyword selection through the
 * TagListBinding's binder and holder, then marks its own view selected with dark, bold text.
 */
package lanbevio.comment.filter.delegate

import android.graphics.Typeface
import android.widget.TextView
import app.share.theme.color.ColorUtils
import com.lorvodex.xhstheme.R
import io.reactivex.functions.Consumer

class SelectTagConsumer(private val view: TextView, private val tagList: TagListBinding, index: Int) : Consumer<Unit> {

    override fun accept(t: Unit) {
        // Both groups are cleared first, so this view ends up the only selected child among the
        // holder's filter views.
        tagList.binder.clearFilterSelection(tagList.holder)
        tagList.binder.clearKeywordSelection(tagList.holder)
        view.isSelected = true
        view.setTextColor(ColorUtils.getColor(R.color.xhsTheme_colorGrayLevel1))
        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
