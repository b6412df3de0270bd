/*
 * Builds circular image requests for an avatar and loads them through XYImageView: callers make a
 * request with one of the createImageInfo forms and pass it to setAvatar.
 */
package com.lorvodex.redview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lorvodex.widgets.XYImageView;

import app.share.image.AvatarShape;
import app.share.image.ImageRequest;

/**
 * A user's round picture.
 */
public class AvatarView extends XYImageView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A round request for the picture at url, decoded at the view's own size. */
    public ImageRequest createImageInfo(String url) {
        return new ImageRequest(url, 0, 0, AvatarShape.CIRCLE, 0, 0, null, 0, 0f);
    }

    /** A round request for the picture at url, decoded at sizeDp square. */
    public ImageRequest createImageInfo(String url, float sizeDp) {
        // Converts dp with the system's display metrics, not the view's context, and truncates;
        // example: 40 dp at density 3 gives 120 px, and 10.5 dp at density 1.5 gives 15.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, Resources.getSystem().getDisplayMetrics());
        return new ImageRequest(url, size, size, AvatarShape.CIRCLE, 0, 0, null, 0, 0f);
    }

    /**
     * Loads whatever request it is given, whether or not that request is round.
     */
    public void setAvatar(ImageRequest request) {
        loadImage(request);
    }
}
