/*
 * Wraps one string value, which is empty unless a value is supplied.
 */
package poi.model

data class HotelPriorityFacility(
    val str: String = "",
)
