/*
 * Content kinds of an ad plus UNRECOGNIZED; renaming a constant changes the uploaded value.
 */
package app.track.event.model;

/**
 * The kind of an ad. A tracking enum: the uploader sends its values by name.
 */
public enum AdsType {
    ADS_TYPE_GIF,
    ADS_TYPE_GOODS,
    ADS_TYPE_NOTE,
    ADS_TYPE_PIC,
    ADS_TYPE_RN,
    ADS_TYPE_SEARCH_BRAND_ZONE,
    ADS_TYPE_VIDEO,
    ADS_TYPE_WEBVIEW,
    UNRECOGNIZED
}
