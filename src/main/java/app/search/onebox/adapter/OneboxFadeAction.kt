/*
 * Decides whether a onebox child view counts as exposed by calling ExposureUtils.isVisible with
 * 0.5f. The position argument is ignored.
 */
package app.search.onebox.adapter

import android.view.View
import exposure.ExposureUtils

object OneboxFadeAction : (Int, View) -> Boolean {

    override fun invoke(position: Int, view: View): Boolean {
        return ExposureUtils.isVisible(view, 0.5f, true)
    }
}
