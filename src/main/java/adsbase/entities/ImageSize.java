/*
 * Holds an image URL and its pixel size, which the ad UI classes copy into IconBean. With the mask
 * constructor, ImageSize(u, 5, 7, 6, null) gives width 0 and height 0, while mask 0 keeps 5 and 7.
 */
package adsbase.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** An image of an ad card: its url and its size in pixels (0 when unknown). */
public final class ImageSize {
    public final String url;
    public final int width;
    public final int height;

    public ImageSize(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /** Bit 2 of mask leaves width 0, bit 4 leaves height 0. */
    public ImageSize(String url, int width, int height, int mask, DefaultConstructorMarker marker) {
        this(url, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height);
    }
}
