/*
 * Event kinds that item delegates pair with a payload when forwarding row taps.
 */
package poi.model;

public enum RoomEventType {
    BASIC_INFO,
    TEL,
    CHAT,
    MAP,
    QUESTION,
    RESERVE,
    RESERVE_LIST,
    LOAD_MORE_NOTE,
    FILTER_NOTE,
    SURROUND_SITE_TITLE,
    FILTER_SURROUND_SITE,
    SURROUND_SITE
}
