/*
 * Lists the push resolutions as width and height pairs in portrait order.
 */
package app.module.alpha.stream;

/**
 * The push resolutions a host can pick for the live stream, by frame size.
 */
public enum VideoResolution {
    /**
     * Every entry is 9:16 with width as the shorter side, for example 540 by 960.
     */
    RESOLUTION_STANDARD_360(360, 640),
    RESOLUTION_HIGH_540(540, 960),
    RESOLUTION_SUPER_720(720, 1280),
    RESOLUTION_ULTRA_1080(1080, 1920);

    private final int width;
    private final int height;

    VideoResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
