/*
 * Hide reasons in two styles: upper-case NOTE_HIDE_REASON_ constants and four lower-case hide_
 * ones.
 */
package app.track.event.model;

/**
 * Why a note was hidden or given feedback on. A tracking enum: the uploader sends its values by name.
 */
public enum NoteHideReason {
    NOTE_HIDE_REASON_ADS_BAD,
    NOTE_HIDE_REASON_ADS_REPEAT,
    NOTE_HIDE_REASON_BAD_QUALITY,
    NOTE_HIDE_REASON_CONTENT_ADS,
    NOTE_HIDE_REASON_CONTENT_PLAGIARIZE,
    NOTE_HIDE_REASON_CONTENT_RUMOR,
    NOTE_HIDE_REASON_CONTENT_SICK,
    NOTE_HIDE_REASON_HIDE_BRAND,
    NOTE_HIDE_REASON_HIDE_POI,
    NOTE_HIDE_REASON_HIDE_POI_CATEGORY,
    NOTE_HIDE_REASON_HIDE_TAXONOMY,
    NOTE_HIDE_REASON_TOO_MUCH_SIMILAR_CONTENT,
    /**
     * name() returns these exactly as declared, lower case included, so they go out as hide_author
     * and so on.
     */
    hide_author,
    hide_keyword,
    hide_note,
    hide_topic,
    UNRECOGNIZED
}
