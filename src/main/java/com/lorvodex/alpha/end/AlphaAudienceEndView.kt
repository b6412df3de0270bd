/*
 * A centered text view that remembers which room it was bound to. bind stores the room and sets
 * the ended text; resetView forgets the room and hides the view.
 */
package com.lorvodex.alpha.end

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.alpha.R

/** Shown over the audience room when its live has ended: says so, for the room it was shown for. */
class AlphaAudienceEndView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var roomId = 0L
    private var source = ""

    init {
        gravity = Gravity.CENTER
    }

    fun bind(roomId: Long, source: String) {
        this.roomId = roomId
        this.source = source
        refresh()
    }

    /**
     * Returns 0 before any bind and after resetView.
     */
    fun roomId(): Long = roomId

    fun refresh() {
        // The text is the same for every room.
        setText(R.string.alpha_audience_live_ended)
    }

    /** Sliding to another room hides the end view of the last one. */
    fun resetView() {
        roomId = 0L
        visibility = View.GONE
    }
}
