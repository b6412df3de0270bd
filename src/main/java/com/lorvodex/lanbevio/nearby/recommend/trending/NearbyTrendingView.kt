/*
 * Applies the same touch-outside-EditText check to a frame layout. Each ACTION_DOWN is compared
 * against the focused EditText's window bounds, and when it lands outside, hideKeyboardSubject
 * emits before the touch reaches the children. Exceptions during dispatch are reported and the
 * event is treated as consumed.
 */
package com.lorvodex.lanbevio.nearby.recommend.trending

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import com.lorvodex.foundation.framework.v2.XhsActivity

import search.helpers.ErrorReporter

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class NearbyTrendingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val hideKeyboardSubject: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * A view that is not an EditText always returns false, so no emission happens for it.
     */
    fun isTouchOutsideEditText(v: View, e: MotionEvent): Boolean {
        if (v is EditText) {
            val location = IntArray(2)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            // Location is in window coordinates while e.x/e.y are local to this view, so the touch
            // is shifted by this view's own window position before comparing.
            val own = IntArray(2)
            getLocationInWindow(own)
            return !Rect(left, top, v.width + left, v.height + top).contains((e.x + own[0]).toInt(), (e.y + own[1]).toInt())
        }
        return false
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        try {
            // Only the down event of a gesture is checked, so a single gesture emits at most once.
            if (e != null && e.action == MotionEvent.ACTION_DOWN) {
                (context as XhsActivity).currentFocus?.let {
                    if (isTouchOutsideEditText(it, e)) hideKeyboardSubject.onNext(Unit)
                }
            }
            return super.dispatchTouchEvent(e)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        return true
    }
}
