/*
 * Place-list sort orders; the enum is named PoiSortCode but its constants use a POI_SORT_TYPE_
 * prefix.
 */
package app.track.event.model;

/**
 * The sort order of a place list. A tracking enum: the uploader sends its values by name.
 */
public enum PoiSortCode {
    POI_SORT_TYPE_AI,
    POI_SORT_TYPE_DISTANCE,
    POI_SORT_TYPE_POPULARITY,
    UNRECOGNIZED
}
