/*
 * Cancels a pending Handler callback once a view leaves its window. Attaching does nothing.
 */
package com.lorvodex.alpha.audience

import android.os.Handler
import android.view.View
import kotlin.jvm.internal.Ref

class RemoveCallbackOnDetachListener(private val handler: Handler, private val actionRef: Ref.ObjectRef<Runnable?>) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        // nothing
    }

    override fun onViewDetachedFromWindow(v: View?) {
        // actionRef.element is read at detach time, so whichever Runnable the reference holds at
        // that moment is the one removed.
        handler.removeCallbacks(actionRef.element)
    }
}
