/*
 * Single or double column result layouts, plus UNRECOGNIZED, all sent by name.
 */
package app.track.event.model;

/**
 * How a search result list is laid out. A tracking enum: the uploader sends its values by name.
 */
public enum ArrangementType {
    SEARCH_RESULT_ARRANGEMENT_TYPE_DOUBLE_COL,
    SEARCH_RESULT_ARRANGEMENT_TYPE_SINGLE_COL,
    UNRECOGNIZED
}
