/*
 * Reads the freshest last-known fix from all enabled location providers, without requesting a new
 * one.
 */
package location

import android.content.Context
import android.location.LocationManager

/**
 * The device's last known location, as any location provider last fixed it; null when there is
 * none or the app may not read it.
 */
class LocationHelper private constructor(private val context: Context) {

    class LocationInfo(val latitude: Double, val longtitude: Double)

    fun lastLocation(): LocationInfo? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            // Providers without a fix are skipped, and the fix with the latest time wins. No fixes
            // at all give null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }?.let { LocationInfo(it.latitude, it.longitude) }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun get(context: Context): LocationHelper = LocationHelper(context.applicationContext ?: context)
    }
}
