/*
 * Builds Fresco requests and drawee controllers for still and animated images. Every form ends in
 * loadImageWithAnim: loadImage passes no animation url, and the mask forms first replace the
 * arguments whose bits are set with 0 or null. Each request goes through request, which applies
 * the rotation setting from a and resizes only when both sizes are given.
 */
package app.core.widgets.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads an image url into a drawee view with Fresco, decoded at the given size (0 = full size),
 * at the given aspect ratio (width / height, 0 = the view's own) and with an optional listener.
 * In the (…, mask, marker) forms, the bits of the mask after the url (width = bit 1 …) take
 * those arguments at their defaults.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The app's default request options: decode rotated as the picture's metadata says. */
    public static ImageRequestBuilder a(ImageRequestBuilder builder, Object unused, int mask, Object marker) {
        // The other three arguments are ignored; the builder comes back with auto-rotation set, so
        // calls can chain.
        return builder.setRotationOptions(RotationOptions.autoRotate());
    }

    private static ImageRequest request(String url, int width, int height) {
        ImageRequestBuilder builder = a(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)), null, 1, null);
        // Resizing needs both sides: 300 by 0 decodes at full size, the same as 0 by 0.
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        return builder.build();
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height, float ratio,
                                 ControllerListener<? super ImageInfo> listener) {
        // A null animation url makes loadImageWithAnim load url alone.
        loadImageWithAnim(view, url, null, width, height, ratio, listener);
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        loadImage(view, url, width, height, 0f, null);
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height, float ratio,
                                 ControllerListener<? super ImageInfo> listener, int mask, Object marker) {
        // Bit 2 clears width, 4 height, 8 ratio and 16 the listener; mask 6 gives 0 by 0, so the
        // image is decoded at full size.
        loadImage(view, url, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height,
                (mask & 8) != 0 ? 0f : ratio, (mask & 16) != 0 ? null : listener);
    }

    public static void loadImage$default(SimpleDraweeView view, String url, int width, int height, float ratio,
                                         ControllerListener<? super ImageInfo> listener, int mask, Object marker) {
        // Forwards its arguments unchanged, as load and load$default also do.
        loadImage(view, url, width, height, ratio, listener, mask, marker);
    }

    public static void load(SimpleDraweeView view, String url, int width, int height, float ratio,
                            ControllerListener<? super ImageInfo> listener, int mask, Object marker) {
        loadImage(view, url, width, height, ratio, listener, mask, marker);
    }

    public static void load$default(SimpleDraweeView view, String url, int width, int height, float ratio,
                                    ControllerListener<? super ImageInfo> listener, int mask, Object marker) {
        loadImage(view, url, width, height, ratio, listener, mask, marker);
    }

    /**
     * Shows the still image first and then the animated one (gif or webp) from animUrl, playing
     * on its own; an empty animUrl loads the still image alone.
     */
    public static void loadImageWithAnim(SimpleDraweeView view, String url, String animUrl, int width, int height,
                                         float ratio, ControllerListener<? super ImageInfo> listener) {
        if (view == null) {
            return;
        }
        // The aspect ratio is applied before the url check, so it is set even when both urls are
        // empty.
        if (ratio > 0f) {
            view.setAspectRatio(ratio);
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(animUrl)) {
            // Both urls empty clears the view's image; no request is made and the listener is
            // never told.
            view.setController(null);
            return;
        }
        // Passing the current controller lets Fresco reuse it instead of making a new one on every
        // load.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(view.getController());
        if (TextUtils.isEmpty(animUrl)) {
            builder.setImageRequest(request(url, width, height));
        } else {
            if (!TextUtils.isEmpty(url)) {
                // The still image shows while the animation loads, and both are decoded at the
                // same size.
                builder.setLowResImageRequest(request(url, width, height));
            }
            builder.setImageRequest(request(animUrl, width, height)).setAutoPlayAnimations(true);
        }
        if (listener != null) {
            builder.setControllerListener(listener);
        }
        view.setController(builder.build());
    }

    public static void loadImageWithAnim$default(SimpleDraweeView view, String url, String animUrl, int width,
                                                 int height, float ratio, ControllerListener<? super ImageInfo> listener,
                                                 int mask, Object marker) {
        // The bits here sit one higher than in loadImage: 4 clears width, 8 height, 16 ratio and
        // 32 the listener. url and animUrl are always kept.
        loadImageWithAnim(view, url, animUrl, (mask & 4) != 0 ? 0 : width, (mask & 8) != 0 ? 0 : height,
                (mask & 16) != 0 ? 0f : ratio, (mask & 32) != 0 ? null : listener);
    }
}
