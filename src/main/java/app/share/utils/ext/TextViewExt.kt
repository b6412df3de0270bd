/*
 * Visibility helpers: showText ties a TextView's visibility to its text, and changeVisible hands
 * the work to ViewUtils.setVisible.
 */
package app.share.utils.ext

import android.view.View
import android.widget.TextView

/** Shows the text, and the view only while it has some. */
fun TextView.showText(text: CharSequence?) {
    this.text = text
    // Null and empty text both give GONE, so the view takes no space.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Shows the view when [visible] (then runs [block] on it), else hides it. */
fun <T : View> T.changeVisible(visible: Boolean, block: T.() -> Unit = {}) =
    app.core.utils.view.ViewUtils.setVisible(this, visible) { it.block() }
