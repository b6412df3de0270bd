/*
 * Decides whether an item view counts as visible, given its adapter position and its view.
 */
package app.search.result.track

import android.view.View
import app.core.utils.view.isVisible
import com.lorvodex.redview.multiadapter.MultiTypeAdapter

class ItemVisibilityPredicate(private val adapter: MultiTypeAdapter) : (Int, View) -> Boolean {
    override fun invoke(adapterPosition: Int, view: View): Boolean {
        // A position at or past the adapter's item count returns false without examining the view.
        // Otherwise isVisible with 0.5f decides the result.
        return if (adapter.itemCount <= adapterPosition) {
            false
        } else {
            view.isVisible(0.5f)
        }
    }
}
