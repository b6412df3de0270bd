package utils.ext

import android.view.View
import android.widget.LinearLayout
import app.core.utils.view.ViewUtils

/** Shows the view and runs block on it when visible is true; otherwise hides it (gone). */
fun <T : View> T.setVisibleOrGone(visible: Boolean, block: T.() -> Unit = {}) =
    ViewUtils.showIf(this, visible) { it.block() }

/** Indents the rows of a section container by px at its start side. */
fun LinearLayout.updateForApi(px: Int) = setPaddingRelative(px, paddingTop, paddingEnd, paddingBottom)
