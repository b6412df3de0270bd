/*
 * Lists the icon kinds a note card asks its bridge to draw.
 */
package ad.note.card;

public enum  NoteIconType {
    VIDEO_ICON;
}
