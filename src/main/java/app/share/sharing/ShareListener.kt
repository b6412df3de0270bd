/*
 * The two outcomes a share attempt reports; the listener may be null.
 */
package app.share.sharing

/** Hears how a share ended: the share sheet was opened for the content, or it could not be. */
interface ShareListener {
    fun onShareStarted()
    fun onShareFailed()
}
