package com.lorvodex.alpha.goods.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The hint that a goods playback is showing instead of the live; hide(true) fades it out. */
class GoodsPlayBackHintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun show() {
        animate().cancel()
        alpha = 1f
        visibility = View.VISIBLE
    }

    fun hide(animated: Boolean = false) {
        if (!animated) {
            visibility = View.GONE
            return
        }
        animate().alpha(0f).setDuration(300L).withEndAction { visibility = View.GONE }.start()
    }
}
