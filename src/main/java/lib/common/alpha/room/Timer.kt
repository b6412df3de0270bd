/*
 * A repeating main-thread ticker whose started, running and released flags gate start, resume and
 * pause. Each tick runs the action and then reposts itself.
 */
package lib.common.alpha.room

import android.os.Handler
import android.os.Looper

/**
 * Runs its action every intervalMs on the main thread once started: pause stops the ticks, resume
 * goes on (only after start), release stops for good.
 */
class Timer(private val intervalMs: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var action: (() -> Unit)? = null
    private var started = false
    private var running = false
    private var released = false

    private val tick = object : Runnable {
        override fun run() {
            action?.invoke()
            // The repost comes after the action returns, so the period is the action's run time
            // plus intervalMs. The first tick runs on the next main-loop pass, without any delay.
            handler.postDelayed(this, intervalMs)
        }
    }

    fun setAction(action: () -> Unit) {
        this.action = action
    }

    fun start() {
        if (released) return
        started = true
        run()
    }

    fun resume() {
        if (started && !released) run()
    }

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun release() {
        released = true
        pause()
        // Dropping the action lets its captured objects be collected, and released blocks any
        // later start or resume.
        action = null
    }

    private fun run() {
        // Keeps a second tick chain from being posted when start or resume is called while already
        // running.
        if (running) return
        running = true
        handler.post(tick)
    }
}
