/*
 * Answers whether an item view counts as exposed by delegating to ExposureUtils with the fixed
 * arguments 0.5f and false.
 */
package search.result.convert

import android.view.View
import exposure.ExposureUtils

object ExposureChecker : (Int, View) -> Boolean {
    override fun invoke(position: Int, itemView: View): Boolean = ExposureUtils.isExposed(itemView, 0.5f, false)
}
