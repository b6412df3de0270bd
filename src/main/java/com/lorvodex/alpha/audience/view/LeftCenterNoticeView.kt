/*
 * Shows each message's desc and hides itself five seconds later, each new message restarting the
 * wait.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage

/** The notice at the room's left middle (message type 92): its text, for 5 s. */
class LeftCenterNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val hideRunnable = Runnable { visibility = View.GONE }

    fun setData(msg: AlphaImLeftCenterMessage) {
        // Without this, an earlier message's timer would hide a later one early; with it, messages
        // at 0 s and 3 s hide at 8 s.
        removeCallbacks(hideRunnable)
        text = msg.desc
        visibility = if (msg.desc.isEmpty()) View.GONE else View.VISIBLE
        postDelayed(hideRunnable, 5000L)
    }
}
