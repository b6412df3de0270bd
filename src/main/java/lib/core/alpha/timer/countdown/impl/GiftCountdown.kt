/*
 * Wraps at most one CountDownTimer: start replaces any running timer, and cancel stops it and
 * drops it.
 */
package lib.core.alpha.timer.countdown.impl

import android.os.CountDownTimer

/** A one-shot count-down on the main thread: onTick each second with the millis left, then onFinish. */
class GiftCountdown {
    private var timer: CountDownTimer? = null

    fun start(millis: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        cancel()
        // A negative time counts as zero, so the timer finishes at once.
        timer = object : CountDownTimer(if (millis > 0) millis else 0L, 1000L) {
            override fun onTick(millisUntilFinished: Long) = onTick.invoke(millisUntilFinished)
            override fun onFinish() = onFinish.invoke()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
