package com.lorvodex.alpha.base

import android.os.Bundle
import android.view.WindowManager
import com.lorvodex.xhstheme.arch.BaseActivity

/**
 * Base of the live screens: the app's screen, which can keep the display on while it shows.
 */
abstract class AlphaBaseActivity(private val keepScreenOn: Boolean = false) : BaseActivity() {

    /** For Java subclasses, which pass the default-argument mask and marker themselves. */
    constructor(keepScreenOn: Boolean, mask: Int, marker: Any?) : this(if (mask and 1 != 0) false else keepScreenOn)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
