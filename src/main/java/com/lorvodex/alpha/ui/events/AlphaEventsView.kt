/*
 * Lists events as a vertical column of text rows, one per event; tapping a row opens that event's
 * deeplink through the router. setEvents replaces all rows and shows the view even for an empty
 * list. updateLayout moves the view within a FrameLayout parent.
 */
package com.lorvodex.alpha.ui.events

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.core.utils.view.hide
import app.core.utils.view.show
import com.lorvodex.alpha.bean.LiveEventBean
import com.lorvodex.android.xhscomm.router.Routers

/**
 * The room's events (activities) on its side: one row per event, opening the event's link. With
 * a link-mic on, the view moves up out of the linked video's way.
 */
class AlphaEventsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setEvents(list: List<LiveEventBean>) {
        removeAllViews()
        for (event in list) {
            addView(TextView(context).apply {
                text = event.name
                setOnClickListener { Routers.build(event.deeplink).open(context) }
            })
        }
        show()
    }

    /** Linking or connected: the view sits at the top instead of the bottom of its area. */
    fun updateLayout(linking: Boolean, connected: Boolean) {
        // Only a FrameLayout parent's params carry gravity here; under any other parent, the call
        // does nothing.
        val params = layoutParams as? FrameLayout.LayoutParams ?: return
        params.gravity = Gravity.END or (if (linking || connected) Gravity.TOP else Gravity.BOTTOM)
        // Assigning the params back makes the view lay out again with the new gravity.
        layoutParams = params
    }

    fun hideView() = hide()
}
