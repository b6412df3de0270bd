/*
 * start() and timer() share one PageTimer, FirstFrameTimer.audiencePageStartTime, so calling end()
 * on timer() closes the timing that start() opened.
 */
package com.lorvodex.alpha.effect

import alpha.apm.track.FirstFrameTimer
import alpha.apm.track.PageTimer

/** Times entering the audience room, from start() until the room's setup ends (timer().end()). */
object EnterRoomMonitor {
    @JvmStatic
    fun start() = timer().start()

    @JvmStatic
    fun timer(): PageTimer = FirstFrameTimer.audiencePageStartTime
}
