/*
 * Appends a timestamped line to a chat log TextView and scrolls its ScrollView to the bottom so
 * the newest entry is visible.
 */
package com.lorvodex.alpha.audience

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import app.module.alpha.chat.LogTimeFormatter

class ChatLogAppendAction(private val view: TextView, private val scrollView: ScrollView) : (String) -> Unit {
    override fun invoke(content: String) {
        // Each entry reads "[<formatted current time>]:<content> \n", so entries stack one per
        // line.
        val logInfo = StringBuilder()
                .append("[")
                .append(LogTimeFormatter.getFormatter().format(System.currentTimeMillis()))
                .append("]:")
                .append(content)
                .append(" \n")
                .toString()
        view.append(logInfo)
        // Scrolling happens right after the append, so the view lands on the line just added.
        scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
