/*
 * Text view whose colours are kept as resource ids, so applyTheme can resolve them again. It also
 * places compound drawables at an explicit pixel size. A drawable from a url comes from a
 * DraweeHolder that is created once per view. That holder is attached and detached along with the
 * window, and its top-level drawable is installed as the left compound drawable. The static
 * $default methods and setIconUrl/setIconRes fill in defaults for the arguments whose bits are set
 * in a mask.
 */
package com.lorvodex.advert.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Text view of the ad cards: colours given as resources (applied again by applyTheme), and
 * compound drawables of a given size (also loaded from an image url).
 */
public class AdTextView extends AppCompatTextView {
    private int textColorResId;
    private int bgColorResId;
    /**
     * -2 means no style block has set it. This class only stores and returns the value and never
     * applies it.
     */
    private int textStyleRes = -2;
    /**
     * Created on the first setLeftImageUrl and then kept; later urls reuse it with a new
     * hierarchy.
     */
    private DraweeHolder<GenericDraweeHierarchy> imageHolder;

    public AdTextView(Context context) {
        this(context, null, 0);
    }

    public AdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 drops attrs to null, and bit 4 sets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setTextColorResId(int colorRes) {
        textColorResId = colorRes;
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBgColorResId(int colorRes) {
        bgColorResId = colorRes;
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** The text appearance the card's style block gave this view, or -2. */
    public int getTextStyleRes() {
        return textStyleRes;
    }

    public void setTextStyleRes(int styleRes) {
        textStyleRes = styleRes;
    }

    /** Colours from resources follow the current theme again. */
    public void applyTheme() {
        // 0 means the colour never came from a resource. Colours set straight through setTextColor
        // or setBackgroundColor are therefore left alone.
        if (textColorResId != 0) {
            setTextColorResId(textColorResId);
        }
        if (bgColorResId != 0) {
            setBgColorResId(bgColorResId);
        }
    }

    /** Puts the drawable at the start, width x height px; clearOthers drops the other three. */
    public void setLeftDrawable(Drawable drawable, int width, int height, boolean clearOthers) {
        // Index 0 is the left slot of setCompoundDrawables and 2 is the right. These are absolute
        // sides, not start and end.
        setDrawable(0, drawable, width, height, clearOthers);
    }

    public void setRightDrawable(Drawable drawable, int width, int height, boolean clearOthers) {
        setDrawable(2, drawable, width, height, clearOthers);
    }

    /** The drawable resource at the start; 0 removes it. */
    public void setLeftDrawableRes(int drawableRes, int width, int height, boolean clearOthers) {
        // ContextCompat.getDrawable can return a new instance, and setDrawable sets its bounds.
        Drawable drawable = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        setLeftDrawable(drawable, width, height, clearOthers);
    }

    /** Loads the image url as the start drawable, width x height px, as a circle if asked. */
    public void setLeftImageUrl(String url, int width, int height, boolean clearOthers, boolean circle) {
        // A new hierarchy is built on every call, so circle rounding from an earlier url does not
        // carry over.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setRoundingParams(circle ? RoundingParams.asCircle() : null)
                .build();
        if (imageHolder == null) {
            imageHolder = DraweeHolder.create(hierarchy, getContext());
        } else {
            imageHolder.setHierarchy(hierarchy);
        }
        imageHolder.setController(Fresco.newDraweeControllerBuilder().setUri(url).setOldController(imageHolder.getController()).build());
        // Pass a positive width and height here. Before the image loads, the top-level drawable
        // may have no intrinsic size, and setDrawable falls back to that size for non-positive
        // values.
        setLeftDrawable(imageHolder.getTopLevelDrawable(), width, height, clearOthers);
        // If the view is already in a window, onAttachedToWindow will not come again, so the
        // holder is attached here to start its load.
        if (isAttachedToWindow()) {
            imageHolder.onAttach();
        }
    }

    public void setLeftImageUrl(String url, int width, int height, boolean clearOthers) {
        setLeftImageUrl(url, width, height, clearOthers, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keeps the holder's attach state in step with the window, so a load set while detached
        // starts once the view is shown.
        if (imageHolder != null) {
            imageHolder.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (imageHolder != null) {
            imageHolder.onDetach();
        }
    }

    public static void setLeftImageUrl$default(AdTextView view, String url, int width, int height, boolean clearOthers, boolean circle, int mask, Object marker) {
        // Bits 8 and 16 reset clearOthers and circle to false; the url, width and height are
        // always used.
        view.setLeftImageUrl(url, width, height, (mask & 8) != 0 ? false : clearOthers, (mask & 16) != 0 ? false : circle);
    }

    public static void setIconUrl(AdTextView view, String url, int width, int height, boolean clearOthers, boolean circle, int mask, Object marker) {
        setLeftImageUrl$default(view, url, width, height, clearOthers, circle, mask, marker);
    }

    /**
     * Passes the same mask on to setLeftDrawableRes$default.
     */
    public static void setIconRes(AdTextView view, int drawableRes, int width, int height, boolean clearOthers, int mask, Object marker) {
        setLeftDrawableRes$default(view, drawableRes, width, height, clearOthers, mask, marker);
    }

    private void setDrawable(int index, Drawable drawable, int width, int height, boolean clearOthers) {
        if (drawable != null) {
            // Uses the requested size, or the intrinsic size for a non-positive value: a 0 x 0
            // request for a 24 x 24 icon gives bounds 0,0,24,24.
            drawable.setBounds(0, 0, width > 0 ? width : drawable.getIntrinsicWidth(), height > 0 ? height : drawable.getIntrinsicHeight());
        }
        // Holds the current drawables in left, top, right, bottom order. clearOthers starts from
        // four nulls instead, so only this slot stays.
        Drawable[] drawables = clearOthers ? new Drawable[4] : getCompoundDrawables();
        drawables[index] = drawable;
        // setCompoundDrawables uses each drawable's bounds as they are, which is why the bounds
        // are set above.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public static void setLeftDrawable$default(AdTextView view, Drawable drawable, int width, int height, boolean clearOthers, int mask, Object marker) {
        view.setLeftDrawable(drawable, width, height, (mask & 8) != 0 ? false : clearOthers);
    }

    public static void setRightDrawable$default(AdTextView view, Drawable drawable, int width, int height, boolean clearOthers, int mask, Object marker) {
        view.setRightDrawable(drawable, width, height, (mask & 8) != 0 ? false : clearOthers);
    }

    public static void setLeftDrawableRes$default(AdTextView view, int drawableRes, int width, int height, boolean clearOthers, int mask, Object marker) {
        view.setLeftDrawableRes(drawableRes, width, height, (mask & 8) != 0 ? false : clearOthers);
    }
}
