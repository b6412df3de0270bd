/*
 * Four sticker modes: grouped, general, general V1, or no sticker shown.
 */
package lanbevio.goodssticker;

public enum StickerType {
    GROUP,
    GENERAL,
    GENERALV1,
    NO_STICKER
}
