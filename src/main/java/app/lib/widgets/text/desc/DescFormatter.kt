/*
 * Marks every hash tag match of a text with a DescTag span and drops taps from spans made for
 * earlier texts. Each span keeps the generation current when it was made; clearSpans advances the
 * counter.
 */
package app.lib.widgets.text.desc

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.lib.widgets.text.desc.span.DescClear
import app.lib.widgets.text.desc.span.DescTag
import app.lib.widgets.text.desc.span.HashTagClickListener
import com.lorvodex.entities.HashTagListBean

/**
 * Turns each hash tag ("#name#") of a text into a clickable span ([DescTag], underlined when
 * [underline]); a tapped tag goes to the listener set with [setTagClickListener] at tap time.
 */
class DescFormatter(context: Context, private val underline: Boolean) {

    private var tagClickListener: HashTagClickListener<DescTag>? = null

    private var generation = 0

    fun setTagClickListener(listener: HashTagClickListener<DescTag>?) {
        tagClickListener = listener
    }

    fun format(context: Context, text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        // Captured once for all spans of this text. Example: a text formatted at 0, then
        // clearSpans makes it 1, so a tap on an old span is dropped because 0 differs from 1.
        val formattedGeneration = generation
        for (match in TAG.findAll(text)) {
            val hashTag = HashTagListBean.HashTag(match.groupValues[1])
            val span = DescTag(text, hashTag, underline) { tapped ->
                if (formattedGeneration == generation) {
                    tagClickListener?.onHashTagClick(tapped, tapped.text, tapped.hashTag.name, tapped.hashTag)
                }
            }
            // range.last is inclusive, hence the +1: in "a #b# c" the match covers 2..4 and the
            // span runs from 2 to 5.
            builder.setSpan(span, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** Before a text is formatted again: the spans of the last text no longer report taps. */
    fun clearSpans(clear: DescClear) {
        generation++
    }

    private companion object {
        /**
         * A tag needs at least one non-# character between two #s: "##" matches nothing, and in
         * "#a#b#" only "#a#" matches, since the search resumes after its closing #.
         */
        val TAG = Regex("#([^#]+)#")
    }
}
