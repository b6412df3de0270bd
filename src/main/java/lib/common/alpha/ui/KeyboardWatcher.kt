/*
 * Registers a global layout listener on a dialog's decor view. On each layout it compares the
 * window's visible frame with the root height to decide whether the keyboard is up. The listener
 * hears only changes of that state, not every layout. attach registers the watcher, and release
 * unregisters it and drops the listener.
 */
package lib.common.alpha.ui

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches a dialog's window for the soft keyboard: when the visible part of the window shrinks by
 * more than a quarter of its height the keyboard counts as shown, with the shrink as its height;
 * the third value is the status bar height (the top of the visible frame).
 */
class KeyboardWatcher private constructor(private val root: View) : ViewTreeObserver.OnGlobalLayoutListener {
    private var listener: ((showing: Boolean, height: Int, statusBarHeight: Int) -> Unit)? = null
    private var showing = false

    fun setOnKeyboardChangeListener(listener: (showing: Boolean, height: Int, statusBarHeight: Int) -> Unit) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val rootHeight = root.rootView.height
        // With a root height of 2000 and a visible bottom of 1200 this is 800, above 500, so the
        // keyboard counts as shown. A bottom of 1900 gives 100, which counts as hidden.
        val keyboardHeight = rootHeight - visible.bottom
        // A zero root height, before the first layout, never counts as shown.
        val nowShowing = rootHeight > 0 && keyboardHeight > rootHeight / 4
        if (nowShowing != showing) {
            showing = nowShowing
            // A hidden keyboard is reported with a height of 0.
            listener?.invoke(nowShowing, if (nowShowing) keyboardHeight else 0, visible.top)
        }
    }

    fun release() {
        listener = null
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {
        /** Null when the dialog has no window yet. */
        @JvmStatic
        fun attach(dialog: Dialog): KeyboardWatcher? {
            // The decor view exists only once the dialog has a window.
            val root = dialog.window?.decorView ?: return null
            return KeyboardWatcher(root).also { root.viewTreeObserver.addOnGlobalLayoutListener(it) }
        }

        /**
         * Same as attach: each call registers another watcher on the dialog.
         */
        @JvmStatic
        fun create(dialog: Dialog): KeyboardWatcher? = attach(dialog)
    }
}
