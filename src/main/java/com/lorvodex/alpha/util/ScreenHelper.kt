package com.lorvodex.alpha.util

import android.app.Activity
import android.content.res.Configuration

/** The screen's mode for the room's dialogs: 0 portrait, 1 landscape. */
object ScreenHelper {
    const val PORTRAIT = 0
    const val LANDSCAPE = 1

    @JvmStatic
    fun screenMode(activity: Activity): Int =
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) LANDSCAPE else PORTRAIT
}
