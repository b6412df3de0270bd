/*
 * Extension helpers for views: corner rounding through the drawee hierarchy, and showing or hiding
 * through ViewUtils.showIf.
 */
package app.main.common.view

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

/** Rounds the picture's corners by radius pixels. */
fun SimpleDraweeView.applyCornerRadius(radius: Float) {
    // Sets fresh rounding params, replacing any rounding the hierarchy had before.
    hierarchy.roundingParams = RoundingParams.fromCornersRadius(radius)
}

/** Shows the view when visible is true, else hides it (GONE). */
fun android.view.View.setVisible(visible: Boolean) = app.core.utils.view.ViewUtils.showIf(this, visible)
