/*
 * Supplies a rounded rectangle outline that covers the whole view.
 */
package shared.modules.alpha.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds a view's corners by radius (pixels), when the view clips to its outline. */
class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Uses the view's size at the moment the outline is built, measured from its top-left
        // corner.
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
