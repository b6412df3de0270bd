/*
 * Tracks every touch-down in this vertical layout and, when the activity's focused view is an
 * EditText and the touch falls outside its window bounds, pushes a Unit through
 * hideKeyboardSubject for a subscriber to act on. Dispatch errors are reported and the event
 * counted as handled. updateStatusBarHeight needs a child with id statusBarArea already in the
 * hierarchy.
 */
package com.lorvodex.lanbevio.nearby

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.lorvodex.lanbevio.R
import com.lorvodex.foundation.framework.v2.XhsActivity

import search.helpers.ErrorReporter
import lib.common.widgets.utils.DisplayUtils

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class NearbySearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A PublishSubject delivers only to observers subscribed at the time of emission, so touches
     * before any subscription are dropped.
     */
    val hideKeyboardSubject: Subject<Unit> = PublishSubject.create<Unit>()

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun updateStatusBarHeight() {
        val statusBarArea = findViewById<View>(R.id.statusBarArea)
        statusBarArea.layoutParams.height = DisplayUtils.getStatusBarHeight(context)
    }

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
            // Rect.contains treats the right and bottom edges as outside; e.g. EditText at window
            // (100,200) sized 300x50, this view at window (0,80), local touch (150,140) becomes
            // (150,220), which is inside, so false.
            return !Rect(left, top, v.width + left, v.height + top).contains((e.x + own[0]).toInt(), (e.y + own[1]).toInt())
        }
        return false
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        try {
            if (e != null && e.action == MotionEvent.ACTION_DOWN) {
                (context as XhsActivity).currentFocus?.let {
                    if (isTouchOutsideEditText(it, e)) hideKeyboardSubject.onNext(Unit)
                }
            }
            return super.dispatchTouchEvent(e)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
        // Reached only after a caught exception, such as the context not being an XhsActivity;
        // returning true marks the event as consumed.
        return true
    }
}
