/*
 * Records the resumed activity through lifecycle callbacks and observes the external image table
 * on the main thread. On each change it reads the newest image by date added. It keeps that image
 * only when the path contains "screenshot" in any case and differs from the last one reported,
 * then notifies every listener. Removing listeners never stops the watching.
 */
package app.modules.capture.screenshot.listener

import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.lorvodex.utils.XYUtilsCenter
import java.lang.ref.WeakReference

/**
 * Watches the media store for new images whose path names a screenshot folder or file, and tells
 * the listeners with the activity in front. Watching starts with the first listener.
 */
object ScreenshotManager {
    /**
     * Insertion-ordered: each listener is held once and notified in the order it was added.
     */
    private val listeners = LinkedHashSet<ScreenshotListener>()
    /**
     * Weak, so a recorded activity is not kept alive by this object.
     */
    private var resumed: WeakReference<Activity>? = null
    /**
     * Path of the last reported screenshot; a later change whose newest image is the same path is
     * ignored.
     */
    private var lastPath: String? = null
    private var started = false

    fun addListener(listener: ScreenshotListener) {
        listeners.add(listener)
        if (!started) {
            // With no application available, started stays false, so a later addListener tries
            // again; the listener is kept either way.
            start(XYUtilsCenter.getApp() ?: return)
        }
    }

    fun removeListener(listener: ScreenshotListener) {
        listeners.remove(listener)
    }

    private fun start(app: Application) {
        started = true
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumed = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Cleared only when the paused activity is the recorded one, so one activity's
                // pause never erases another recorded since.
                if (resumed?.get() === activity) resumed = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // notifyForDescendants is true, so changes to single image rows also reach onChange, which
        // runs on the main thread through the handler.
        app.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true,
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    onMediaChanged(app)
                }
            })
    }

    private fun onMediaChanged(app: Application) {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        val cursor = try {
            app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")
        } catch (e: SecurityException) {
            // Without permission to read media the query throws SecurityException, and that is
            // treated as no result.
            null
        } ?: return
        cursor.use {
            // Only the newest row, by DATE_ADDED descending, is examined; an empty table ends the
            // check here.
            if (!it.moveToFirst()) return
            // Column 1 is DATA, the file path, following the projection's order; column 0 is the
            // id used for the uri.
            val path = it.getString(1) ?: return
            // Example: ".../Pictures/Screenshots/a.png" lowercased contains "screenshot" and
            // passes, while ".../DCIM/b.jpg" is dropped.
            if (path == lastPath || !path.lowercase().contains("screenshot")) return
            lastPath = path
            notifyScreenshot(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0)), path)
        }
    }

    // Tells every listener about one saved screenshot.
    private fun notifyScreenshot(uri: Uri, path: String) {
        val activity = resumed?.get()
        // Iterates over a copy, so a listener may add or remove listeners while it is being
        // notified.
        for (listener in listeners.toList()) {
            listener.onScreenshotTaken(uri)
            // With no resumed activity, only onScreenshotTaken is called.
            if (activity != null) listener.onImageSaved(activity, path)
        }
    }
}
