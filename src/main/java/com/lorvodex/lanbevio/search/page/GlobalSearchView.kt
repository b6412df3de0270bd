/*
 * Emits on hideKeyboardSubject whenever a press begins outside the currently focused EditText, and
 * leaves the actual keyboard hiding to subscribers. Children are laid out vertically.
 * adjustStatusBarHeight sizes a status-bar spacer child, so it needs the layout inflated first.
 * Touch dispatch is guarded so an exception is logged instead of propagating.
 */
package com.lorvodex.lanbevio.search.page

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import lib.common.widgets.utils.DisplayUtils
import search.helpers.ErrorReporter
import com.lorvodex.lanbevio.R
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class GlobalSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Emits at most once per press, on ACTION_DOWN, and PublishSubject delivers only to
     * subscribers present at that moment.
     */
    val hideKeyboardSubject: Subject<Unit> = PublishSubject.create()

    fun adjustStatusBarHeight() {
        // The !! throws if no statusBarArea child exists yet.
        val lp = findViewById<View>(R.id.statusBarArea)!!.layoutParams
        lp.height = DisplayUtils.getStatusBarHeight(context)
    }

    private fun isTouchOutsideEditText(view: View, event: MotionEvent): Boolean {
        // Focus on any view other than an EditText never counts as an outside touch.
        if (view !is EditText) return false
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val startX = location[0]
        val startY = location[1]
        // For example, an EditText at window (40, 200) sized 300x80 gives (40, 200, 340, 280). A
        // touch at local (50, 150) on this view, which sits at (0, 100), maps to (50, 250), which
        // is inside, so the result is false.
        val rect = Rect(startX, startY, startX + view.width, startY + view.height)
        // event.x/event.y are local to this view, so they are shifted by its window position.
        val own = IntArray(2)
        getLocationInWindow(own)
        return !rect.contains((event.x + own[0]).toInt(), (event.y + own[1]).toInt())
    }

    // A press outside the focused EditText asks subscribers to hide the keyboard.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        try {
            event?.run {
                if (action == MotionEvent.ACTION_DOWN) {
                    val view = (context as XhsActivity).currentFocus
                    if (view != null && isTouchOutsideEditText(view, this)) {
                        hideKeyboardSubject.onNext(Unit)
                    }
                }
            }
            return super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            ErrorReporter.logThrowable(e)
        }
        return true
    }
}
