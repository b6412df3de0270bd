/*
 * Loads ad covers through Fresco and places an optional overlay drawable on top of them. loadImage
 * sets the rounding and placeholder on the view's hierarchy, then swaps in a new controller for
 * the url. setOverlay wraps the drawable in PlacedDrawable, which sizes it and positions it by
 * gravity within the view's bounds less the margins each time those bounds change. The static
 * $default methods fill in defaults for the arguments whose bits are set in a mask.
 */
package com.lorvodex.advert.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorvodex.widgets.XYImageView;

/**
 * Image view of the ad cards: loads a cover with rounded corners and a placeholder, and shows an
 * overlay of a given size at a gravity of the view.
 */
public class AdImageView extends XYImageView {

    public AdImageView(Context context) {
        super(context);
    }

    /** Loads the url (autoPlay: animated images play), corners of radius px, placeholder shown until then. */
    public void loadImage(String url, float radius, boolean autoPlay, Drawable placeholder, ControllerListener<ImageInfo> listener) {
        // Set on the hierarchy before the controller, so this load already uses them. They also
        // stay in place for later loads on this view.
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
        getHierarchy().setPlaceholderImage(placeholder);
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(autoPlay)
                .setControllerListener(listener)
                .setOldController(getController())
                .build());
    }

    public static void loadImage$default(AdImageView view, String url, float radius, boolean autoPlay, Drawable placeholder, ControllerListener<ImageInfo> listener, int mask, Object marker) {
        // Each set mask bit replaces one argument with its default, and the url is always used.
        // For example, mask 6 gives radius 0 and no autoplay, with the placeholder and listener
        // kept as passed.
        view.loadImage(url, (mask & 2) != 0 ? 0f : radius, (mask & 4) != 0 ? false : autoPlay, (mask & 8) != 0 ? null : placeholder, (mask & 16) != 0 ? null : listener);
    }

    public static void loadImage(AdImageView view, String url, float radius, boolean autoPlay, Drawable placeholder, ControllerListener<ImageInfo> listener, int mask, Object marker) {
        // Same behaviour as loadImage$default under a second name.
        loadImage$default(view, url, radius, autoPlay, placeholder, listener, mask, marker);
    }

    /** Shows the drawable (null: none) width x height px at the gravity, inset by the margins px. */
    public void setOverlay(Drawable drawable, int width, int height, int gravity, int marginStart, int marginTop, int marginEnd, int marginBottom) {
        // A null drawable removes any overlay set before.
        getHierarchy().setOverlayImage(drawable == null ? null
                : new PlacedDrawable(drawable, width, height, gravity, new Rect(marginStart, marginTop, marginEnd, marginBottom), getLayoutDirection()));
    }

    public static void setOverlay$default(AdImageView view, Drawable drawable, int width, int height, int gravity, int marginStart, int marginTop, int marginEnd, int marginBottom, int mask, Object marker) {
        // A width or height of -2 fails PlacedDrawable's positive check and falls back to the
        // drawable's intrinsic size. Otherwise the defaults are centred with no margins; mask 2 on
        // a 24 x 24 icon draws it 24 px wide.
        view.setOverlay(drawable,
                (mask & 2) != 0 ? -2 : width,
                (mask & 4) != 0 ? -2 : height,
                (mask & 8) != 0 ? Gravity.CENTER : gravity,
                (mask & 16) != 0 ? 0 : marginStart,
                (mask & 32) != 0 ? 0 : marginTop,
                (mask & 64) != 0 ? 0 : marginEnd,
                (mask & 128) != 0 ? 0 : marginBottom);
    }

    /** Draws its drawable at a fixed size and gravity inside the bounds. */
    static final class PlacedDrawable extends Drawable {
        private final Drawable drawable;
        private final int width;
        private final int height;
        private final int gravity;
        private final Rect margins;
        private final int layoutDirection;
        /**
         * Reused as the output of Gravity.apply on every bounds change and then given to the
         * wrapped drawable.
         */
        private final Rect placed = new Rect();

        PlacedDrawable(Drawable drawable, int width, int height, int gravity, Rect margins, int layoutDirection) {
            this.drawable = drawable;
            // A non-positive size, such as the -2 default, takes the intrinsic size. For a
            // drawable that has none, that is -1.
            this.width = width > 0 ? width : drawable.getIntrinsicWidth();
            this.height = height > 0 ? height : drawable.getIntrinsicHeight();
            this.gravity = gravity;
            this.margins = margins;
            // Captured once, so a later change in the view's layout direction only reaches the
            // overlay through a new setOverlay.
            this.layoutDirection = layoutDirection;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // The margins shrink the bounds first: bounds 0,0,300,200 with margins of 8 on every
            // side give a container of 8,8,292,192.
            Rect container = new Rect(bounds.left + margins.left, bounds.top + margins.top, bounds.right - margins.right, bounds.bottom - margins.bottom);
            // Gravity.apply resolves START and END with the captured direction. For example, 48 x
            // 48 at CENTER in the container above lands at 126,76,174,124.
            Gravity.apply(gravity, width, height, container, placed, layoutDirection);
            drawable.setBounds(placed);
        }

        @Override
        public void draw(Canvas canvas) {
            drawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            drawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Always reported as translucent, whatever the wrapped drawable is, so what lies under
            // the overlay is not treated as hidden.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
