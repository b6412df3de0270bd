/*
 * Process-wide link-mic flags that start off and change only through their setters. It also holds
 * a push-ready LiveData that starts false, which LinkMicManager observes and resets to false in
 * its onDetach.
 */
package lib.common.alpha.linkmic

import androidx.lifecycle.MutableLiveData

/**
 * The host's link-mic switches (audience link-mic, host battles) from the host settings, and
 * whether the host's stream is pushing, which link-mic waits for.
 */
object LinkMicSettings {
    var isLinkMicEnabled = false
        private set
    var isHostBattleEnabled = false
        private set
    /**
     * Exposed as MutableLiveData, so any holder can set it, and LiveData's setValue must be called
     * on the main thread.
     */
    private val pushReady = MutableLiveData<Boolean>(false)

    fun setLinkMicEnabled(enabled: Boolean) {
        isLinkMicEnabled = enabled
    }

    fun setHostBattleEnabled(enabled: Boolean) {
        isHostBattleEnabled = enabled
    }

    fun getPushReady(): MutableLiveData<Boolean> = pushReady
}
