/*
 * Dims the screen with a translucent mask that has a circular hole over a goods icon, and shows a
 * tip popup next to that icon. showGuideFor stores the icon and, 200 ms later, works out the
 * hole's center, shows the tip, redraws, records the show events, and schedules hiding 5 seconds
 * after that. onDraw cuts the circle out and fills the rest. A down press inside the icon falls
 * through the mask, while other taps on the mask hide the guide through the click listener.
 */
package com.lorvodex.alpha.audience.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lorvodex.alpha.R;

import lib.common.live.ext.GuideTracker;
import app.core.alpha.utils.ViewAnimUtils;
import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewUtils;
import app.share.widget.popup.tip.TipPopup;
import app.share.theme.color.ColorUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaGoodsGuideView extends FrameLayout {
    public final Path holePath = new Path();
    public final Paint maskPaint = new Paint();
    /**
     * Holds the hole center as x then y, in pixels.
     */
    public float[] targetCenter = {0.0f, 0.0f};
    public boolean maskVisible;
    public TipPopup tipPopup;
    /**
     * The hole radius is 20dp and the gap below it is 8dp, both converted to pixels in the
     * constructor.
     */
    public final float radius;
    public final float bottomMargin;
    public final Rect drawingRect = new Rect();
    public View goodsView;

    public AlphaGoodsGuideView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public AlphaGoodsGuideView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.radius = ScreenUtils.dpToPx(20.0f);
        this.bottomMargin = ScreenUtils.dpToPx(8.0f);
        // Without this, a FrameLayout skips onDraw and the mask would never be painted.
        setWillNotDraw(false);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap hides the guide only while it is visible.
                if (ViewUtils.isVisible(AlphaGoodsGuideView.this)) {
                    AlphaGoodsGuideView.this.hideGuide();
                }
            }
        });
    }

    public AlphaGoodsGuideView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of the mask marks defStyleAttr as omitted, and it then defaults to 0.
        this(context, attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void hideGuide() {
        ViewUtils.hide(this);
        TipPopup tip = this.tipPopup;
        if (tip != null) {
            tip.hide();
        }
    }

    public final void showGuideFor(final View goodsIcon) {
        Intrinsics.checkParameterIsNotNull(goodsIcon, "goodsIcon");
        this.goodsView = goodsIcon;
        // The icon's position is read only when this runnable runs, 200 ms after the call.
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                AlphaGoodsGuideView.this.maskVisible = true;
                AlphaGoodsGuideView.this.updateTargetPosition(goodsIcon);
                AlphaGoodsGuideView.this.showTip(goodsIcon);
                AlphaGoodsGuideView.this.invalidate();
                GuideTracker.INSTANCE.trackGoodsGuideShow();
                GuideTracker.INSTANCE.trackGoodsTipShow();
                // The 5-second hide timer starts only after the guide has been shown.
                AlphaGoodsGuideView.this.scheduleHide();
            }
        }, 200);
    }

    public final void scheduleHide() {
        postDelayed(new Runnable() {
            @Override
            public final void run() {
                AlphaGoodsGuideView.this.hideGuide();
            }
        }, 5000);
    }

    public final void showTip(View view) {
        TipPopup.Builder builder = new TipPopup.Builder(view, "alpha_goods_new_user_tip");
        builder.setGravity(8);
        builder.hideArrow();
        builder.disableAnimation();
        builder.setContentLayout(R.layout.alpha_layout_goods_bag_desc);
        builder.setBackgroundColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
        builder.setCornerRadius((float) ScreenUtils.dpToPx(23.0f));
        builder.disableShadow();
        builder.setOnTipClickListener(new TipClickListener(), true);
        // A negative Y offset lifts the tip 12dp upward.
        builder.setOffsetY(-ScreenUtils.dpToPx(12.0f));
        builder.setCancelable(false);
        this.tipPopup = builder.build();
        TipPopup tip = this.tipPopup;
        if (tip != null) {
            tip.show(view, 5);
        }
    }

    /**
     * The hole's left edge lines up with the icon's left edge in window coordinates, so this
     * view's left edge needs to sit at the window's left. Y ignores the icon's own position. For
     * example, with a height of 2000px, a margin of 24px and a radius of 60px, y = 2000 - 24 - 60
     * = 1916.
     */
    public final void updateTargetPosition(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        this.targetCenter[0] = ((float) location[0]) + this.radius;
        this.targetCenter[1] = ((float) getHeight()) - this.bottomMargin - this.radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.maskVisible) {
            // Clipping with DIFFERENCE removes the circle from the drawable area, so the fill
            // below leaves the hole clear.
            this.holePath.addCircle(this.targetCenter[0], this.targetCenter[1], this.radius, Path.Direction.CW);
            if (canvas != null) {
                canvas.clipPath(this.holePath, Region.Op.DIFFERENCE);
            }
            getDrawingRect(this.drawingRect);
            // The mask colour is 60% black and is read from resources on every draw.
            this.maskPaint.setColor(ContextCompat.getColor(getContext(), com.lorvodex.alpha.R.color.xhsTheme_colorBlack_alpha_60));
            if (canvas != null) {
                canvas.drawRect(this.drawingRect, this.maskPaint);
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches that start on the goods icon pass through the mask
        if (motionEvent == null || motionEvent.getActionMasked() != 0 || !ViewAnimUtils.isTouchInside(this.goodsView, motionEvent.getRawX(), motionEvent.getRawY())) {
            // Every other event gets the default handling, which fires the click listener that
            // hides the guide.
            return super.onTouchEvent(motionEvent);
        }
        // Returning false on a down press inside the icon declines the gesture, so it can reach
        // the views beneath.
        return false;
    }
}
