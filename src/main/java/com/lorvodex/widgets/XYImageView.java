/*
 * Configures a Fresco drawee from an ImageRequest and starts the load. loadImage first applies the
 * request's rounding, border, placeholder and scale type to the view's hierarchy. It then turns
 * the URL into a URI and builds a controller for it, handing over the view's previous controller.
 * The static forms serve callers that pass a bit mask for omitted arguments.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import java.io.File;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.share.image.AvatarShape;
import app.share.image.ImageRequest;

/**
 * The app's image view: a Fresco drawee that loads an ImageRequest, clipped to its shape, with
 * its border, placeholder and scale type, decoded at its size.
 */
public class XYImageView extends SimpleDraweeView {
    public XYImageView(Context context) {
        super(context);
    }

    public XYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XYImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public XYImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public void loadImage(ImageRequest request) {
        // Same as the two-argument form with no listener.
        loadImage(request, null);
    }

    /**
     * Shows the request's picture; listener, when not null, hears how the load goes. A null or
     * empty URL clears the view to its placeholder.
     */
    public void loadImage(ImageRequest request, ControllerListener<ImageInfo> listener) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        RoundingParams rounding = null;
        AvatarShape shape = request.getShape();
        if (shape == AvatarShape.CIRCLE) {
            rounding = RoundingParams.asCircle();
        } else if (shape == AvatarShape.ROUNDED_RECT) {
            rounding = RoundingParams.fromCornersRadius(request.getCornerRadius());
        }
        // Shapes other than circle and rounded rectangle leave rounding null, so the image is not
        // clipped unless a positive border width follows.
        if (request.getBorderWidth() > 0f) {
            if (rounding == null) {
                // A border with no shape uses default rounding params, which draws the border
                // around an unrounded rectangle.
                rounding = new RoundingParams();
            }
            rounding.setBorder(request.getBorderColor(), request.getBorderWidth());
        }
        // Always set, even to null, so a reused view drops the rounding of its earlier request.
        hierarchy.setRoundingParams(rounding);
        // A zero resource leaves whatever placeholder the hierarchy already had.
        if (request.getPlaceholderRes() != 0) {
            hierarchy.setPlaceholderImage(request.getPlaceholderRes());
        }
        if (request.getScaleType() != null) {
            hierarchy.setActualImageScaleType(request.getScaleType());
        }
        String url = request.getUrl();
        // The hierarchy changes above are kept even when there is no URL to load.
        if (url == null || url.length() == 0) {
            setController(null);
            return;
        }
        // A leading slash marks a local file path, which becomes a file URI; anything else is
        // parsed as a URI as written.
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Decoding is downsized only when both sizes are positive; otherwise the image decodes at
        // its own size.
        if (request.getWidth() > 0 && request.getHeight() > 0) {
            builder.setResizeOptions(new ResizeOptions(request.getWidth(), request.getHeight()));
        }
        // Passing the old controller lets Fresco reuse it, and animated images start playing on
        // their own.
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(builder.build())
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
                .build());
    }

    /**
     * The form that Java callers use for default arguments: bit 2 of mask leaves out the
     * listener.
     */
    public static void loadImage(XYImageView view, ImageRequest request, ControllerListener<ImageInfo> listener, int mask, Object marker) {
        // Any mask with the bit of value 2 set drops the listener: mask 3 loads with no listener,
        // while mask 1 keeps it.
        view.loadImage(request, (mask & 2) != 0 ? null : listener);
    }

    /**
     * Forwards unchanged to the static loadImage above.
     */
    public static void loadImage$default(XYImageView view, ImageRequest request, ControllerListener<ImageInfo> listener, int mask, Object marker) {
        loadImage(view, request, listener, mask, marker);
    }
}
