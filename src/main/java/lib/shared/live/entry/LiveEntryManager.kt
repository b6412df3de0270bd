/*
 * A process-wide flag shared by every caller that starts a live screen, reached through
 * instance().
 */
package lib.shared.live.entry

/**
 * Whether a live screen is on its way: marked launching when its intent is sent and launched once
 * the screen has been created.
 */
class LiveEntryManager private constructor() {
    var isLaunching = false
        private set

    fun markLaunching() {
        // The setter is private, so only markLaunching and markLaunched change the flag.
        isLaunching = true
    }

    fun markLaunched() {
        isLaunching = false
    }

    companion object {
        private val INSTANCE = LiveEntryManager()

        @JvmStatic
        fun instance(): LiveEntryManager = INSTANCE
    }
}
