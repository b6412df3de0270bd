package com.lorvodex.alpha.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The check mark of a goods row the host can pick; the row takes the taps, so the mark itself is not clickable. */
class AlphaCheckedIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs) {
    init {
        isClickable = false
        isFocusable = false
    }
}
