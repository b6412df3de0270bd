/*
 * Reports whether the view is GONE; an INVISIBLE view gives false.
 */
package app.core.base.view

import android.view.View

fun View.isGone(): Boolean = visibility == View.GONE
