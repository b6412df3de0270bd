/*
 * Note-list sort orders; renaming a constant changes the name() value that is tracked.
 */
package app.track.event.model;

/**
 * The sort order of a note list. A tracking enum: the uploader sends its values by name.
 */
public enum NoteSortType {
    NOTE_SORT_BY_AI,
    NOTE_SORT_BY_CREATE_TIME,
    NOTE_SORT_BY_POPULARITY,
    NOTE_SORT_BY_TRENDING,
    UNRECOGNIZED
}
