/*
 * Builds one text view on the room's container and fills it from an entrance bean. init must run
 * before bindEntrance, which otherwise does nothing. A null bean, or a bean without a twist egg,
 * hides the view; a present egg sets its name and a click that opens its link through the router.
 */
package com.lorvodex.alpha.rightentrance

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvodex.alpha.bean.RightEntranceBean
import com.lorvodex.android.xhscomm.router.Routers

/**
 * The room's entrance on its right side: the twist egg game (opens its link) when the room has
 * one; hidden otherwise.
 */
class RightEntranceView(private val roomView: ViewGroup) {
    private var entranceView: TextView? = null

    fun init() {
        // Calling init again keeps the first view, so the container never holds two entrances.
        if (entranceView != null) return
        val view = TextView(roomView.context).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(0x66000000)
            visibility = View.GONE
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL)
        roomView.addView(view, params)
        entranceView = view
    }

    fun bindEntrance(bean: RightEntranceBean?) {
        val view = entranceView ?: return
        val egg = bean?.twistEgg
        if (egg == null) {
            view.visibility = View.GONE
            return
        }
        view.text = egg.name
        view.setOnClickListener { Routers.build(egg.link).open(view.context) }
        view.visibility = View.VISIBLE
    }
}
