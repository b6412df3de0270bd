/*
 * Holds a notice and an admin flag that setNotice stores without drawing; refresh then writes them
 * to the text view and the edit button's visibility, so callers set and then refresh.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.alpha.R

/** The room's notice: its text, and for an admin an edit button. refresh() shows what was set. */
class NoticeTipsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val noticeView = TextView(context)
    private val editView = TextView(context).apply { setText(R.string.alpha_audience_edit) }
    private var notice: String? = null
    private var isAdmin = false

    init {
        orientation = HORIZONTAL
        addView(noticeView)
        addView(editView)
    }

    fun setNotice(notice: String?, isAdmin: Boolean) {
        this.notice = notice
        this.isAdmin = isAdmin
    }

    /** Drops the notice; an admin keeps the edit button to write one. */
    fun reset(isAdmin: Boolean) {
        setNotice(null, isAdmin)
        refresh()
    }

    fun refresh() {
        // A null notice shows as empty text, the same value noticeText() returns.
        noticeView.text = notice ?: ""
        editView.visibility = if (isAdmin) View.VISIBLE else View.GONE
    }

    fun setEditBtnClickListener(listener: () -> Unit) {
        // Edit taps call the listener; whether the button shows follows the admin flag at the last
        // refresh.
        editView.setOnClickListener { listener() }
    }

    fun noticeText(): String = notice ?: ""
}
