/*
 * Declared lower case, so name() yields long_note, short_note or video_note as written.
 */
package app.track.event.model;

/**
 * The kind of a note. A tracking enum: the uploader sends its values by name.
 */
public enum NoteType {
    long_note,
    short_note,
    video_note,
    UNRECOGNIZED
}
