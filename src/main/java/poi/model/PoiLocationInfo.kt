/*
 * Holds an address and a distance, both as strings that are empty by default.
 */
package poi.model

data class PoiLocationInfo(

    val address: String = "",
    val distance: String = ""
)
