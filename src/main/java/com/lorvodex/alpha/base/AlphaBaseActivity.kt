/*
 * Sets the keep-screen-on window flag in onCreate when built with keepScreenOn. Gives subclasses
 * helpers to call after their content is set: setupBase for the status bar, showLoading for a
 * centred progress bar, and netStateHelper for a mobile-data check. setupBase reads the status bar
 * flag once, so setHandleStatusBar has to come before it.
 */
package com.lorvodex.alpha.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.lorvodex.xhstheme.arch.BaseActivity

/**
 * Base of the live screens: the app's screen, which can keep the display on while it shows.
 */
abstract class AlphaBaseActivity(private val keepScreenOn: Boolean = false) : BaseActivity() {

    /**
     * True by default, so setupBase leaves the status bar alone unless a subclass turns this off.
     */
    private var handleStatusBar = true
    /**
     * Null until the first showLoading(true), which creates the bar; later calls reuse it.
     */
    private var loadingView: View? = null

    /** For Java subclasses, which pass the default-argument mask and marker themselves. */
    constructor(keepScreenOn: Boolean, mask: Int, marker: Any?) : this(if (mask and 1 != 0) false else keepScreenOn)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** Whether the base keeps the status bar as it is (true) or the screen draws under it (false). */
    fun setHandleStatusBar(handle: Boolean) {
        handleStatusBar = handle
    }

    /** Sets the screen up after its content: without status bar handling it draws under a clear status bar. */
    fun setupBase(activity: Activity) {
        if (!handleStatusBar) {
            // Layout fullscreen lets the content extend under the status bar; layout stable keeps
            // the insets steady as the bars change.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }

    /** A progress indicator over the screen's content while show is true. */
    fun showLoading(show: Boolean) {
        // Hiding before any show does nothing, since no bar exists yet.
        if (!show) {
            loadingView?.visibility = View.GONE
            return
        }
        val view = loadingView ?: ProgressBar(this).also {
            val content = findViewById<ViewGroup>(android.R.id.content)
            content.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            loadingView = it
        }
        view.visibility = View.VISIBLE
    }

    fun netStateHelper(): NetStateHelper = NetStateHelper(this)

    /** The device's network as the live screens ask about it. */
    class NetStateHelper(private val context: Context) {
        /** Connected through mobile data (not Wi-Fi). */
        fun isMobileNet(): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // No manager or no capabilities for the active network already gave false above; a
            // network with both cellular and Wi-Fi transports also counts as not mobile.
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
    }
}
