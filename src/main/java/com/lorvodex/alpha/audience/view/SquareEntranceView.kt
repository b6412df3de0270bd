/*
 * A text view whose clicks run a plain Kotlin function; each call replaces the previous listener,
 * and the clicked view is not passed on.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The entrance to the live square (more lives, in the room's side drawer). */
class SquareEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setOnEntranceClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
