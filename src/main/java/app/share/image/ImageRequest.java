/*
 * Immutable: every constructor ends in the nine-argument one, which turns a null url into the
 * empty string and a null shape into DEFAULT, so getUrl and getShape never return null. The
 * getters return the stored fields unchanged.
 */
package app.share.image;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * What an image view is asked to show: the url, the size to decode it at (0 = the view's own),
 * the clipping shape with its corner radius, a placeholder drawable (0 = none), a scale type
 * (null = the view's own) and a border. The (…, mask, marker) constructor takes each argument
 * whose bit (url = bit 0 … borderWidth = bit 8) is set in the mask at its default.
 */
public class ImageRequest {
    private final String url;
    private final int width;
    private final int height;
    private final AvatarShape shape;
    private final int cornerRadius;
    private final int placeholderRes;
    private final ScalingUtils.ScaleType scaleType;
    private final int borderColor;
    private final float borderWidth;

    public ImageRequest(String url) {
        // Width and height 0, so the image decodes at the view's own size.
        this(url, 0, 0);
    }

    public ImageRequest(String url, int width, int height) {
        // Every other field takes its default: no clipping, no corner radius, no placeholder, the
        // view's scale type and no border.
        this(url, width, height, AvatarShape.DEFAULT, 0, 0, null, 0, 0f);
    }

    public ImageRequest(String url, int width, int height, AvatarShape shape, int cornerRadius, int placeholderRes,
                        ScalingUtils.ScaleType scaleType, int borderColor, float borderWidth) {
        this.url = url == null ? "" : url;
        this.width = width;
        this.height = height;
        this.shape = shape == null ? AvatarShape.DEFAULT : shape;
        this.cornerRadius = cornerRadius;
        this.placeholderRes = placeholderRes;
        // scaleType is the only field that can hold null after construction.
        this.scaleType = scaleType;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    /**
     * marker is not read; only mask decides which arguments are replaced.
     */
    public ImageRequest(String url, int width, int height, AvatarShape shape, int cornerRadius, int placeholderRes,
                        ScalingUtils.ScaleType scaleType, int borderColor, float borderWidth, int mask, Object marker) {
        // Example: mask 262 (2 + 4 + 256) sets width, height and borderWidth to 0 and passes the
        // rest through. A masked url becomes empty here, and an unmasked null url becomes empty in
        // the main constructor.
        this((mask & 1) != 0 ? "" : url,
                (mask & 2) != 0 ? 0 : width,
                (mask & 4) != 0 ? 0 : height,
                (mask & 8) != 0 ? AvatarShape.DEFAULT : shape,
                (mask & 16) != 0 ? 0 : cornerRadius,
                (mask & 32) != 0 ? 0 : placeholderRes,
                (mask & 64) != 0 ? null : scaleType,
                (mask & 128) != 0 ? 0 : borderColor,
                (mask & 256) != 0 ? 0f : borderWidth);
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public AvatarShape getShape() {
        return shape;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public ScalingUtils.ScaleType getScaleType() {
        return scaleType;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }
}
