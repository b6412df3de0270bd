/*
 * Keeps the last offered screenshot path and shares it through a chooser over an image send
 * intent. On success the URI is also passed to ShareCenter. The path is never cleared, so sharing
 * twice sends the same image.
 */
package app.share.sharing.screenshot

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.share.sharing.ShareListener
import java.io.File

/**
 * Shares a screenshot the user just took on a search page: the system share sheet with the image.
 * The last screenshot offered is kept so that the share icon shares that one.
 */
class ScreenshotShare {
    var screenshotPath: String = ""
        private set

    fun offer(path: String) {
        screenshotPath = path
    }

    /** Opens the share sheet for the offered screenshot; false (and onShareFailed) when there is none or no app can share. */
    fun share(activity: Activity, listener: ShareListener?): Boolean {
        if (screenshotPath.isEmpty()) {
            listener?.onShareFailed()
            return false
        }
        // Strings with a scheme, such as a content URI, are parsed as given; a bare path becomes a
        // file URI.
        val uri = if (screenshotPath.contains("://")) Uri.parse(screenshotPath) else Uri.fromFile(File(screenshotPath))
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
        return try {
            activity.startActivity(Intent.createChooser(send, null))
            listener?.onShareStarted()
            share.screenshot.ShareCenter.INSTANCE.onShared(uri)
            true
        } catch (e: ActivityNotFoundException) {
            listener?.onShareFailed()
            false
        } catch (e: RuntimeException) {
            // Only FileUriExposedException, matched by class name, counts as a failure; Android
            // throws it when a file URI leaves the app. Any other error is rethrown.
            if (e.javaClass.name != "android.os.FileUriExposedException") throw e
            listener?.onShareFailed()
            false
        }
    }
}
