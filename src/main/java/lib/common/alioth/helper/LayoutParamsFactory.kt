/*
 * An object with two separate jobs: a single-thread executor, created when the object is first
 * used, and getGeo, which formats LocationHelper's last known location.
 */
package lib.common.alioth.helper

import com.lorvodex.utils.XYUtilsCenter
import location.LocationHelper
import java.util.concurrent.Executors

/**
 * Background work of the search pages (the cache flush on resume) and the device location that
 * the search requests send as "geo".
 */
object LayoutParamsFactory {

    private val executor = Executors.newSingleThreadExecutor()

    /** Runs the task on the search's own background thread, one task after the other. */
    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    /** The last known location as "latitude,longitude"; empty when none is known. */
    fun getGeo(): String {
        val context = XYUtilsCenter.getApp() ?: return ""
        // Example: latitude 31.2 and longitude 121.5 give "31.2,121.5". No app context or no last
        // location gives "".
        return LocationHelper.get(context).lastLocation()?.let { "${it.latitude},${it.longtitude}" } ?: ""
    }
}
