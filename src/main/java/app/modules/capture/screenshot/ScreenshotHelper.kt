package app.modules.capture.screenshot

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runs screenshot work that reads the saved image, once the app may read storage. */
object ScreenshotHelper {
    private const val REQUEST_STORAGE = 0x5c
    // The action that waits for the user's answer to the storage request.
    private var pending: (() -> Unit)? = null

    fun execute(activity: Activity, action: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.runOnUiThread { action() }
        } else {
            pending = action
            androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE)
        }
    }

    /** Runs the action that waited for the storage request once the user grants it; drops it otherwise. */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_STORAGE) return
        val action = pending
        pending = null
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) action?.invoke()
    }
}
