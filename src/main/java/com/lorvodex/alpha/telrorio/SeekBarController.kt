/*
 * Lets the setting views drive the strength bar without knowing who owns it.
 * CallbackSeekBarController forwards show, hide and value updates one to one to a
 * BeautifyCallback, and adds no state or checks of its own.
 */
package com.lorvodex.alpha.telrorio

import app.alpha.admin.BeautifyCallback

/**
 * The filter and beauty panels' shared strength bar, as the setting views drive it: show, hide,
 * and set its value with the recommended one (both fractions).
 */
interface SeekBarController {
    fun show()

    fun hide()

    fun updateProgress(progress: Float, recommend: Float)
}

/** The bar of a FilterBeautyDialog (its BeautifyCallback), for the setting views. */
class CallbackSeekBarController(private val callback: BeautifyCallback) : SeekBarController {
    override fun show() = callback.showSeekBar()

    override fun hide() = callback.hideSeekBar()

    override fun updateProgress(progress: Float, recommend: Float) = callback.setSeekBarValues(progress, recommend)
}
