/*
 * Keeps per-packet seconds in an insertion-ordered map beside a separate count, and redraws the
 * text from both after each change.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * The room's small red packet icon: how many packets are open and the seconds left of the
 * newest one; a received or removed packet leaves the count.
 */
class RedPacketSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Putting an existing id again keeps its place, so the newest is the last id first added: A
     * then B shows B's seconds, even after A is updated.
     */
    private val packets = LinkedHashMap<Long, Int>()
    private var count = 0

    fun setCount(count: Int) {
        this.count = count
        bind()
    }

    /** The packet's seconds left (count) for packet redPacketId. */
    fun updatePacket(seconds: Int, redPacketId: Long) {
        packets[redPacketId] = seconds
        bind()
    }

    fun removePacket(redPacketId: Long, received: Boolean) {
        packets.remove(redPacketId)
        // The count never drops below 0.
        if (count > 0) count--
        bind()
    }

    fun showWithAnim() {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(300L).start()
    }

    fun hideView() {
        visibility = View.GONE
    }

    fun release() {
        animate().cancel()
        packets.clear()
    }

    private fun bind() {
        val seconds = packets.values.lastOrNull()
        // Count 2 with 15 s left reads "2  15s"; with no packet, or 0 s or less left, the text is
        // just the count.
        text = if (seconds != null && seconds > 0) "$count  ${seconds}s" else count.toString()
    }
}
