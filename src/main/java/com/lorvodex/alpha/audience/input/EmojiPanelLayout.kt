/*
 * Builds an 8-column grid of emoji cells in code at construction and writes a tapped emoji into
 * the EditText passed to setup, replacing any selected text there. Until setup is given a view, or
 * after setup(null), taps do nothing.
 */
package com.lorvodex.alpha.audience.input

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.alpha.R
import lib.common.richtext.emoji.format.RichTextFormatter

/**
 * The input dialog's emoji panel: a grid (R.id.rv_emotion) of the emoji that RichTextFormatter
 * knows; a tap puts the emoji at the cursor of the edit view given to setup.
 */
class EmojiPanelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Taken once from the formatter's map values when the panel is built; the adapter indexes it
     * by position.
     */
    private val emojis = RichTextFormatter.EMOJIS.values.toList()
    private var editView: EditText? = null

    init {
        val list = RecyclerView(context)
        list.id = R.id.rv_emotion
        list.layoutManager = GridLayoutManager(context, 8)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val cell = TextView(parent.context)
                cell.gravity = Gravity.CENTER
                cell.textSize = 24f
                cell.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(cell) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val emoji = emojis[position]
                (holder.itemView as TextView).text = emoji
                // Set on every bind because a recycled cell would otherwise keep the previous
                // emoji's click.
                holder.itemView.setOnClickListener { insert(emoji) }
            }

            override fun getItemCount(): Int = emojis.size
        }
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setup(editView: EditText?) {
        this.editView = editView
    }

    private fun insert(emoji: String) {
        val edit = editView ?: return
        // A selection of -1, meaning no cursor, is raised to 0, so the emoji goes at the start.
        val start = Math.max(edit.selectionStart, 0)
        val end = Math.max(edit.selectionEnd, 0)
        // Start and end can be reversed after a backward drag, so min and max order them:
        // selection 7..3 replaces characters 3 to 7, while a cursor at 5 just inserts there.
        edit.text.replace(Math.min(start, end), Math.max(start, end), emoji)
    }
}
