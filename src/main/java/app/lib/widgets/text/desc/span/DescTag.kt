/*
 * Holds one tag and its source text as a clickable span, and passes the span itself to the
 * callback so the receiver gets both.
 */
package app.lib.widgets.text.desc.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lorvodex.entities.HashTagListBean

/** The clickable span of one hash tag ("#name#") in [text]; a tap goes to [onTap]. */
class DescTag(
    val text: String,
    val hashTag: HashTagListBean.HashTag,
    private val underline: Boolean,
    private val onTap: (DescTag) -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) = onTap(this)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super applies the link colour and underline; this line then sets only the underline from
        // the flag.
        ds.isUnderlineText = underline
    }
}
