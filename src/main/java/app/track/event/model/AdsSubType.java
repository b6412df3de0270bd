/*
 * Two tag variants plus UNRECOGNIZED, all sent by name.
 */
package app.track.event.model;

/**
 * The sub kind of an ad. A tracking enum: the uploader sends its values by name.
 */
public enum AdsSubType {
    ADS_SUB_TYPE_WITHOUT_TAG,
    ADS_SUB_TYPE_WITH_TAG,
    UNRECOGNIZED
}
