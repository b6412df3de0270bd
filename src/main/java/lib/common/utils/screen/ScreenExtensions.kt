package lib.common.utils.screen

import lib.core.utils.screen.ScreenUtils

/** This many dp in pixels of the screen. */
fun Float.toPx(): Int = ScreenUtils.dpToPx(this)
