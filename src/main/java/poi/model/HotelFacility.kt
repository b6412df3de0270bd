/*
 * Holds a titled, typed group of facility names, each field defaulting to empty.
 */
package poi.model

data class HotelFacility(
    val facilities: List<String> = emptyList(),
    val type: String = "",
    val title: String = ""
)
