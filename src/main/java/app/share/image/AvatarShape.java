/*
 * Plain enum; ImageRequest turns a null shape into DEFAULT.
 */
package app.share.image;

/**
 * How an image request clips its picture: as it comes, as a circle, or with rounded corners.
 */
public enum AvatarShape {
    DEFAULT,
    CIRCLE,
    ROUNDED_RECT
}
