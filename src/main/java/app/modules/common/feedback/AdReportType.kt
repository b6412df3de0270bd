/*
 * Fixes the set of reasons that the note feedback menu offers. Each constant carries its own name
 * in lower case, so CONTENT_BAD_QUALITY sends "content_bad_quality". Renaming a constant leaves
 * the value that is sent unchanged; only the string does that.
 */
package app.modules.common.feedback

/**
 * The reasons a reader gives for hiding a note or reporting an ad in the note results' feedback
 * menu; [type] is the feedback_type value the feedback request sends.
 */
enum class AdReportType(val type: String) {
    CONTENT("content"),
    USER("user"),
    TOPIC("topic"),
    TAGS("tags"),
    CATEGORY("category"),
    BRAND("brand"),
    CONTENT_SICK("content_sick"),
    CONTENT_COPY("content_copy"),
    CONTENT_PLAGIARIZE("content_plagiarize"),
    CONTENT_RUMOR("content_rumor"),
    CONTENT_ADS("content_ads"),
    ADS_REPEAT("ads_repeat"),
    ADS_BAD("ads_bad"),
    POI("poi"),
    POI_CATEGORY("poi_category"),
    CONTENT_BAD_QUALITY("content_bad_quality"),
    CONTENT_SIMILAR("content_similar")
}
