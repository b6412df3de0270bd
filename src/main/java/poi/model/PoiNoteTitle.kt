/*
 * count is a mutable constructor property, so changing it changes equals and hashCode.
 */
package poi.model

data class PoiNoteTitle(var count: Long) {
}
