/*
 * Builds a bottom sheet with a title above a scrolling vertical list of rows. onCreate assembles
 * the views on the first show and applies the constructor's title. For that reason subclasses call
 * setTitleText, clearRows and addRow after super.show(); a title set before the first show would
 * be overwritten by onCreate. rowsLayout is protected so subclasses can place other views, such as
 * an input field, among the rows.
 */
package com.lorvodex.alpha.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A bottom sheet of the live room that shows a title and a list of rows (actions or users);
 * a row with an action runs it and closes the sheet. The room's setting, user and ranking sheets
 * are built on it.
 */
open class AlphaListDialog(context: Context, private val title: CharSequence = "") : Dialog(context) {
    protected val rowsLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        setPadding(0, dp(12), 0, dp(12))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(titleView)
            addView(ScrollView(context).apply { addView(rowsLayout) })
        }
        setContentView(content)
        // Width fills the screen and height follows the content; with bottom gravity, the sheet
        // sits at the foot of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setTitleText(title)
    }

    fun setTitleText(text: CharSequence) {
        titleView.text = text
        // An empty title removes the title view from the layout instead of leaving a blank band.
        titleView.visibility = if (text.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    fun clearRows() = rowsLayout.removeAllViews()

    /** Adds a row; with an action, a tap runs it after the sheet closes. */
    fun addRow(text: CharSequence, action: (() -> Unit)? = null): TextView {
        val row = TextView(context).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(Color.DKGRAY)
            setPadding(dp(16), dp(12), dp(16), dp(12))
            if (action != null) {
                // Rows without an action get no click listener.
                setOnClickListener {
                    // The sheet is dismissed first, so the action runs while this sheet is already
                    // closing.
                    dismiss()
                    action()
                }
            }
        }
        rowsLayout.addView(row)
        return row
    }

    /**
     * Converts dp to pixels with the display density and truncates the result; at density 2.75,
     * dp(12) is 33.
     */
    protected fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
