package lib.common.alioth.helper

import android.content.Context
import android.location.LocationManager
import com.lorvodex.utils.XYUtilsCenter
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

    /**
     * The last location that any provider knows, as "latitude,longitude"; empty when there is
     * none or the app may not read it.
     */
    fun getGeo(): String {
        val manager = XYUtilsCenter.getApp()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return ""
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }?.let { "${it.latitude},${it.longitude}" } ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }
}
