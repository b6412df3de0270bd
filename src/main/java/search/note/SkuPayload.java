/*
 * Each constant names one card area, so a rebind can leave the others untouched.
 */
package search.note;

/** The parts of a note card that a partial rebind redraws. */
public enum SkuPayload {
    SKU_PAYLOAD_NOTE_IMAGE,
    SKU_PAYLOAD_NOTE_TITLE,
    SKU_PAYLOAD_NOTE_AUTHOR,
    SKU_PAYLOAD_NOTE_LIKE
}
