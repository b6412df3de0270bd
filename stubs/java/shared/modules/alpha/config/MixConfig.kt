/*
 * Stand-in for the mixing RTC engine's set-up (the engine can't be had here): the application
 * context that the SDK was started with (SdkBootstrap.init), and the screen's root view, which
 * the engine's full-size render matches.
 */
package shared.modules.alpha.config

import android.content.Context
import android.view.View
import app.main.alpha.room.pusher.SdkBootstrap
import com.lorvodex.utils.XYUtilsCenter

object MixConfig {
    fun appContext(): Context = SdkBootstrap.INSTANCE.context ?: XYUtilsCenter.getApp()

    /** The root view of the screen in front; before any screen, an empty view of no size. */
    fun rootView(): View = XYUtilsCenter.topActivity()?.window?.decorView ?: View(appContext())
}
