/*
 * Hides the view but keeps its space in the layout, unlike GONE.
 */
package lib.app.utils.view

import android.view.View

fun View.invisible() {
    visibility = View.INVISIBLE
}
