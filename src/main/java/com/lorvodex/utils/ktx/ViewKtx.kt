/*
 * Two small View helpers: one sets a TextView's text, the other toggles visibility through
 * ViewUtils.showIf.
 */
package com.lorvodex.utils.ktx

import android.view.View
import android.widget.TextView
import app.core.utils.view.ViewUtils

/** Shows the text in this view. */
fun TextView.bindText(text: CharSequence?) {
    this.text = text
}

/** Visible when the condition holds, gone otherwise. */
fun View.visibleOrGone(visible: Boolean) = ViewUtils.showIf(this, visible)
