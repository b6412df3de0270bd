/*
 * Only one real load type is declared, next to UNRECOGNIZED.
 */
package app.track.event.model;

/**
 * How a page was opened. A tracking enum: the uploader sends its values by name.
 */
public enum PageLoadType {
    PAGE_LOAD_TYPE_NORMAL_JUMP,
    UNRECOGNIZED
}
