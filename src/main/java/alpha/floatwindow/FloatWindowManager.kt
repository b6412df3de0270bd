/*
 * Keeps one room's player view floating in a corner of whichever activity is on top. openPlayBack
 * builds the view and records the room. After that, attach and detach move that single view into
 * and out of the top activity's content frame, as updatePageState, setForeground and
 * hideFloatWindow ask, and mute it whenever it leaves a screen. dismiss releases the view and
 * forgets the room. The mute state and page state come from TrackHelper, and attach applies that
 * mute state again each time the view is shown.
 */
package alpha.floatwindow

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import alpha.apm.track.ApmTracker
import app.alpha.utils.AlphaLogger
import app.core.comm.event.EventBus
import com.lorvodex.alpha.floatwindow.AlphaLiveFloatWindowView
import com.lorvodex.alpha.floatwindow.FloatDetector
import com.lorvodex.android.xhscomm.event.Event
import com.lorvodex.utils.XYUtilsCenter
import lib.app.alpha.room.im.MessageBus
import lib.common.floatwindow.api.FloatWindowState
import lib.common.floatwindow.api.TrackHelper
import shared.modules.alpha.floatwindow.TagData

/**
 * The float window that keeps a room playing over the app's other screens. A room hands itself
 * over with openPlayBack; from then on the window sits in the corner of each screen in front, as
 * the page detector reports them (updatePageState), until it is closed (dismiss), the user logs
 * out (hideFloatWindow) or the room screen takes the room back.
 */
object FloatWindowManager : TrackHelper() {
    /** Posted on the app's EventBus when a room goes into the float window. */
    const val EVENT_OPEN_FLOAT_WINDOW = "com.lorvodex.alpha.floatwindow.FloatWindowManager.openFloatWindow"

    /**
     * Null while no window is open; every method that touches the view returns early then.
     */
    private var floatView: AlphaLiveFloatWindowView? = null
    private var detector: FloatDetector? = null
    /**
     * The application the detector was registered for, so a second initFloatWindow for the same
     * application returns before creating another detector.
     */
    private var detectorApp: Application? = null
    /**
     * elapsedRealtime at the last open; 0 means there is no duration left to report.
     */
    private var shownSince = 0L
    /**
     * Stays 0 until the view reports its laid-out width; until then place keeps the 110 dp width.
     */
    private var floatWidth = 0
    private var hiddenByRoom = true
    /**
     * attach does nothing while this is false, so a room screen in front keeps the window away
     * until the next open sets it again.
     */
    private var foreground = false

    /** The id of the live in the window ("" when none); its chat group bears the same id. */
    var liveId: String = ""
        private set

    /** Starts following the app's screens, once for the application. */
    fun initFloatWindow() {
        val app = XYUtilsCenter.getApp()
        if (detectorApp === app) {
            return
        }
        detector = FloatDetector().apply { register() }
        detectorApp = app
    }

    /**
     * Takes the room over into the window: it plays the playback url from startTime until endTime
     * (seconds) and then the live (liveUrl); without a playback it plays the live.
     */
    @JvmOverloads
    fun openPlayBack(context: Context, roomId: Long, source: String, url: String = "", startTime: Int = 0, endTime: Int = 0,
                     liveUrl: String = "", tagData: TagData? = null) {
        // Any previous window is released first, without resetting its playback.
        dismiss(false)
        // Built on the application context so the view can outlive the screen that opened it.
        val view = AlphaLiveFloatWindowView(context.applicationContext)
        val density = context.resources.displayMetrics.density
        // 110 by 186 dp in pixels: at density 3 that is 330 by 558.
        view.layoutParams = FrameLayout.LayoutParams((110 * density).toInt(), (186 * density).toInt())
        view.initViews()
        floatView = view
        liveId = roomId.toString()
        hiddenByRoom = false
        foreground = true
        shownSince = SystemClock.elapsedRealtime()
        EventBus.post(Event(EVENT_OPEN_FLOAT_WINDOW))
        // The group listener is added only when initFloatWindow has already created a detector.
        detector?.let { MessageBus.addListener(it.groupDeleteListener) }
        view.setTagView(tagData)
        view.startPlayback(roomId, liveUrl, url, startTime, endTime)
        view.mute = isMuted
        // Opened from a screen that is not in front: the window shows over the screen that is.
        if (XYUtilsCenter.topActivity() !== context) {
            // Otherwise the view stays off every screen until updatePageState or another attach
            // shows it.
            attach(false)
        }
        AlphaLogger.log("FloatWindowManager", null, "open: room $roomId from $source, playback $url $startTime-$endTime")
    }

    /** Closes the window; stopPlayback also resets the playback's progress (false when the room opens from it). */
    @JvmOverloads
    fun dismiss(stopPlayback: Boolean = true) {
        // Does nothing when no window is open; shownSince is left as is, so reportDuration can
        // still report after a dismiss.
        val view = floatView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        view.release(stopPlayback)
        floatView = null
        liveId = ""
    }

    /** On logout: the window goes away; release also stops its room. */
    fun hideFloatWindow(release: Boolean) {
        if (release) {
            dismiss(true)
        } else {
            // The view and its room are kept, so a later page state can show the window again.
            detach()
        }
    }

    /** What the screen in front wants of the window. */
    fun updatePageState(pageState: FloatWindowState) {
        state = pageState
        // Cases 1, 2, 3 and 6 take the window off the screen and mute it, 4 and 7 show it with the
        // shared mute state, and 5 shows it muted; any other value leaves it where it is.
        when (ActionSwitchMap.`$SwitchMap$app$core$window$event$WindowEvent`[pageState.ordinal]) {
            1, 2, 3, 6 -> detach()
            4, 7 -> attach(false)
            5 -> attach(true)
        }
    }

    /** The screen went off: the window's sound stops until it is unmuted. */
    fun onScreenOff() {
        floatView?.muteStream()
    }

    /** Reports how long the window has played its room (the live ended), in milliseconds. */
    fun reportDuration() {
        if (shownSince == 0L) {
            return
        }
        // Opened at 10000 ms and reported at 70000 ms gives "60000"; shownSince goes back to 0, so
        // a second call reports nothing until the next open.
        val duration = SystemClock.elapsedRealtime() - shownSince
        shownSince = 0L
        ApmTracker.INSTANCE.trackCustomEvent("alpha_float_window_duration", hashMapOf("room_id" to liveId, "duration" to duration.toString()), 0)
    }

    /** The user turned the sound on again: a screen's mute request no longer holds. */
    fun reset() {
        unmute()
    }

    override fun mute() {
        super.mute()
        // The view follows the shared mute state at once, not only at its next attach.
        floatView?.applyMute(true)
    }

    /** The window's width in pixels as its view laid itself out. */
    fun updateWidth(width: Int) {
        floatWidth = width
        // A window that is off the screen gets the new width when it is next attached.
        floatView?.let { if (it.parent != null) place(it) }
    }

    /**
     * Only stored: openPlayBack clears it, and nothing here reads it except this getter.
     */
    fun isHiddenByRoom(): Boolean = hiddenByRoom

    fun setHiddenByRoom(hidden: Boolean) {
        hiddenByRoom = hidden
    }

    /** A room screen in front (false) takes the window off the screen until a room is handed over again. */
    fun setForeground(inForeground: Boolean) {
        foreground = inForeground
        if (!inForeground) {
            detach()
        }
    }

    /**
     * Returns quietly when there is no window, the app is not in front, or the top activity has no
     * content frame.
     */
    private fun attach(muted: Boolean) {
        val view = floatView ?: return
        if (!foreground) {
            return
        }
        val activity: Activity = XYUtilsCenter.topActivity() ?: return
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // A view can have only one parent, so it is taken off the previous screen before it joins
        // this one; on the same screen only its place is refreshed.
        if (view.parent !== content) {
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(view)
        }
        place(view)
        if (muted) {
            view.muteStream()
        } else {
            view.applyMute(isMuted)
        }
    }

    private fun detach() {
        val view = floatView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // A window taken off the screen is muted so it can't be heard behind other screens.
        view.muteStream()
    }

    /** In the bottom right corner, a sixth of the screen from its bottom. */
    private fun place(view: AlphaLiveFloatWindowView) {
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.END or Gravity.BOTTOM
        // On a 1080 by 2340 screen this gives a right margin of 36 px and a bottom margin of 390
        // px.
        val margin = view.resources.displayMetrics.widthPixels / 30
        params.rightMargin = margin
        params.bottomMargin = view.resources.displayMetrics.heightPixels / 6
        if (floatWidth > 0) {
            params.width = floatWidth
        }
        view.layoutParams = params
    }
}
