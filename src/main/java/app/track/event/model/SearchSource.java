/*
 * Declares a single image-search start point beside UNRECOGNIZED.
 */
package app.track.event.model;

/**
 * Where an image search started. A tracking enum: the uploader sends its values by name.
 */
public enum SearchSource {
    SEARCH_IMAGE_FROM_NOTE_DETAIL_LONG_PRESS,
    UNRECOGNIZED
}
