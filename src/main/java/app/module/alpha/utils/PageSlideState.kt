/*
 * Holds one process-wide lock flag, with static accessors that Java can call.
 */
package app.module.alpha.utils

/**
 * Whether sliding between live rooms is locked: while locked, releasing a page leaves the room's
 * swipe layout as it is.
 */
object PageSlideState {
    /**
     * Volatile, so a change made on one thread is seen by reads on any other.
     */
    @Volatile
    private var locked = false

    @JvmStatic
    fun isLocked(): Boolean = locked

    @JvmStatic
    fun setLocked(locked: Boolean) {
        // this.locked is the property; the parameter shadows it.
        this.locked = locked
    }
}
