/*
 * Groups rooms with a link string, and reservation info set afterwards.
 */
package poi.model

data class RoomInfo(
    val rooms: List<Room> = emptyList(),
    val link: String = "",
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var reserveInfo: ReserveInfo? = null
}
