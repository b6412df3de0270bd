/*
 * Forwards drawable lookups to ColorUtils.getDrawable and returns its nullable result unchanged.
 */
package app.main.theme.skin

import android.graphics.drawable.Drawable
import app.share.theme.color.ColorUtils

/** Drawables of the app's current skin (the app's resources). */
object SkinResourceUtils {
    fun getCompatDrawable(drawableRes: Int): Drawable? = ColorUtils.getDrawable(drawableRes)
}
