/*
 * Shows a short toast from a string resource using the application context, anchored bottom-centre
 * with bottomOffset as its y offset.
 */
package lib.common.alpha.utils

import android.view.Gravity
import android.widget.Toast
import com.lorvodex.utils.XYUtilsCenter

/** Toasts of the room's input box, shown bottomOffset pixels above the bottom of the screen. */
object UserResultPresenter {
    fun showToast(resId: Int, bottomOffset: Int) {
        val toast = Toast.makeText(XYUtilsCenter.getApp(), resId, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, bottomOffset)
        toast.show()
    }
}
