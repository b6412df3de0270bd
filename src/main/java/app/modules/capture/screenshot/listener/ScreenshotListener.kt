/*
 * Callbacks for each screenshot: onScreenshotTaken always comes first, and onImageSaved follows
 * only while some activity is resumed.
 */
package app.modules.capture.screenshot.listener

import android.app.Activity
import android.net.Uri

/** Told by ScreenshotManager about each screenshot that the device saves. */
interface ScreenshotListener {
    fun onImageSaved(activity: Activity, imagePath: String)

    fun onScreenshotTaken(uri: Uri)

    /** Called when a preview of the screenshot may be shown; nothing to show by default. */
    fun onScreenshotPreview(uri: Uri) {
    }
}
