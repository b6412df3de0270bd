/*
 * Runs the action on the UI thread when storage read permission is held, and otherwise only asks
 * for that permission.
 */
package app.modules.capture.screenshot

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runs screenshot work that reads the saved image, once the app may read storage. */
object ScreenshotHelper {
    /**
     * The request code sent with the permission request; the activity's permission result callback
     * receives it back.
     */
    private const val REQUEST_STORAGE = 0x5c

    fun execute(activity: Activity, action: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // runOnUiThread runs the action at once when already on the UI thread, and posts it
            // otherwise.
            activity.runOnUiThread { action() }
        } else {
            // The action is not run in this call.
            androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE)
        }
    }
}
