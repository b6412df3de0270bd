/*
 * Turns the API's note type string into a tracking NoteType; "multi" maps to short_note like
 * "normal", and null or any other string, such as "Video" with a capital, gives UNRECOGNIZED.
 */
package app.modules.search.track

import app.track.event.model.NoteType

/** Maps a note's type as the API gives it ("video", "normal", "long") to the tracking note type. */
object NoteTypeConverter {
    @JvmStatic
    fun toNoteType(type: String?): NoteType = when (type) {
        "video" -> NoteType.video_note
        "normal", "multi" -> NoteType.short_note
        "long" -> NoteType.long_note
        else -> NoteType.UNRECOGNIZED
    }
}
