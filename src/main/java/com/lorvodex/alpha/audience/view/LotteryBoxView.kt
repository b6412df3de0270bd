/*
 * Shows or hides the box and writes the formatted draw count into its text.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.alpha.R

/** The room's lucky draw box: shows while a draw is open, with the draws left. */
class LotteryBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setBoxVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A count above 0 shows the box with it; none hides it. */
    fun update(count: Int, needReturnPosition: Boolean, receive: Boolean) {
        // Zero or negative hides the box and leaves the old text; 3 formats the count string with
        // 3 and shows it.
        if (count <= 0) {
            hideBox()
            return
        }
        text = context.getString(R.string.alpha_audience_lottery_count, count)
        setBoxVisible(true)
    }

    fun hideBox() = setBoxVisible(false)
}
