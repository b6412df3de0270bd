package search.brandzone.track

/**
 * Turns the extra parameters a search result page carries into the fields of its track events.
 */
object ExtraParamHelper {

    /** The track id of the searched word: the word request id the search action carried, or "". */
    @JvmStatic
    fun toSearchWordTrackId(extraParams: String?): String = extraParams?.trim().orEmpty()

    /** The extra parameters of a result page's events: the source it was opened from, as JSON ("" without one). */
    @JvmStatic
    fun build(source: String?): String =
        if (source.isNullOrBlank()) "" else com.google.gson.JsonObject().apply { addProperty("source", source) }.toString()

    /** The source field of a result page's events: the source the search came from, or "". */
    @JvmStatic
    fun toTrackSource(source: String?): String = source?.trim().orEmpty()
}
