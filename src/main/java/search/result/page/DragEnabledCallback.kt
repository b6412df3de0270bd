/*
 * Supplies an app bar drag callback that allows or blocks dragging through a fixed flag.
 */
package search.result.page

import com.google.android.material.appbar.AppBarLayout

internal class DragEnabledCallback(private val enabled: Boolean) : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return enabled
    }
}
