/*
 * Shows a small tip in a PopupWindow below or above an anchor view. build hands the Builder itself
 * to TipPopup, which reads it afresh on every show. A show checks the shown-once flag, wraps the
 * content in a coloured, rounded frame, wires the tap, places the window and then records the
 * flag. dismiss and hide close the latest window.
 */
package app.share.widget.popup.tip;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A small tip bubble anchored to a view. A tip built with showOnlyOnce() shows once per key, ever
 * (the key is kept in the app's preferences).
 */
public final class TipPopup {
    /**
     * The preferences file for the shown-once flags; each tip's key is one boolean entry in it.
     */
    private static final String PREFS = "tip_popup_shown";

    /**
     * Read at every show, so builder setters called after build affect later shows.
     */
    private final Builder builder;
    /**
     * The window from the latest show; dismiss acts on this one only.
     */
    private PopupWindow window;

    private TipPopup(Builder builder) {
        this.builder = builder;
    }

    /** Shows the tip; gravity 3 puts it above the anchor, any other value below it. */
    public void show(int position) {
        Context context = builder.anchor.getContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A tip already shown under its key returns here before any window is built; without
        // showOnlyOnce the flag is neither read nor written.
        if (builder.onlyOnce && prefs.getBoolean(builder.key, false)) {
            return;
        }
        FrameLayout container = new FrameLayout(context);
        // Background defaults are opaque white and corner radius 0, so corners stay square unless
        // a radius is set.
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        container.setBackground(background);
        // The inflated view is stored in the builder, so a layout is inflated once and reused by
        // later shows; a content view set directly wins over the layout.
        if (builder.contentView == null && builder.contentLayout != 0) {
            builder.contentView = android.view.LayoutInflater.from(context).inflate(builder.contentLayout, container, false);
        }
        if (builder.contentView != null) {
            // A content view still attached, for example from an earlier show, is detached first,
            // because addView throws for a child that already has a parent.
            if (builder.contentView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) builder.contentView.getParent()).removeView(builder.contentView);
            }
            container.addView(builder.contentView);
        }
        // The whole bubble is the tap target: the listener runs first, then the tip closes if
        // dismissOnClick is set.
        container.setOnClickListener(v -> {
            if (builder.clickListener != null) {
                builder.clickListener.onClick();
            }
            if (builder.dismissOnClick) {
                dismiss();
            }
        });
        window = new PopupWindow(container, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches count only after dismissOnTouchOutside or setCancelable(true).
        window.setOutsideTouchable(builder.dismissOnTouchOutside);
        // Shadow is on by default and gives an elevation of 8; without it there is none.
        window.setElevation(builder.shadowEnabled ? 8f : 0f);
        if (!builder.animated) {
            // Animation style 0 turns off the window's show and hide animations.
            window.setAnimationStyle(0);
        }
        // Measured first so the tip's height is known before the window is placed.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For position 3 the tip rises by both heights, so its bottom meets the anchor's top;
        // showAsDropDown alone would put its top at the anchor's bottom. Example: anchor 40 px and
        // tip 60 px give -100, and offsetY 10 then makes -90.
        int yOffset = position == 3 ? -(builder.anchor.getHeight() + container.getMeasuredHeight()) : 0;
        // Only builder gravity 1 changes the alignment argument; the default 0 passes START.
        window.showAsDropDown(builder.anchor, 0, yOffset + builder.offsetY, builder.gravity == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        if (builder.onlyOnce) {
            // The flag is written only after showAsDropDown returns, so a show that throws leaves
            // the tip eligible; apply writes in the background.
            prefs.edit().putBoolean(builder.key, true).apply();
        }
    }

    /** Shows the tip at its anchor (the builder's); see show(int). */
    public void show(View anchor, int position) {
        show(position);
    }

    public void hide() {
        dismiss();
    }

    public void dismiss() {
        // Before any show, or once the window is closed, this does nothing.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public static final class Builder {
        final View anchor;
        /**
         * The preference entry for showOnlyOnce; tips that share a key share one shown flag.
         */
        final String key;
        int gravity;
        boolean arrow;
        boolean dismissOnTouchOutside;
        View contentView;
        int backgroundColor = 0xFFFFFFFF;
        float cornerRadius;
        boolean shadowEnabled = true;
        boolean onlyOnce;
        TipClickListener clickListener;
        boolean dismissOnClick;
        /**
         * Layout resource for the content; 0 means none.
         */
        int contentLayout;
        /**
         * Added in pixels to the vertical offset that show works out.
         */
        int offsetY;
        boolean animated = true;

        public Builder(View anchor, String key) {
            this.anchor = anchor;
            this.key = key;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder showArrow() {
            this.arrow = true;
            return this;
        }

        public Builder dismissOnTouchOutside() {
            this.dismissOnTouchOutside = true;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        public Builder setShadowEnabled(boolean enabled) {
            this.shadowEnabled = enabled;
            return this;
        }

        public Builder showOnlyOnce() {
            this.onlyOnce = true;
            return this;
        }

        /** dismissOnClick: whether a tap on the tip also closes it. */
        public Builder setOnClickListener(TipClickListener listener, boolean dismissOnClick) {
            this.clickListener = listener;
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder hideArrow() {
            this.arrow = false;
            return this;
        }

        public Builder disableAnimation() {
            this.animated = false;
            return this;
        }

        /** The tip's content, inflated from a layout when it shows. */
        public Builder setContentLayout(int layoutRes) {
            this.contentLayout = layoutRes;
            return this;
        }

        public Builder disableShadow() {
            return setShadowEnabled(false);
        }

        /**
         * Same as setOnClickListener.
         */
        public Builder setOnTipClickListener(TipClickListener listener, boolean dismissOnClick) {
            return setOnClickListener(listener, dismissOnClick);
        }

        /** Moves the tip down (negative: up) by this many pixels. */
        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /** Whether a touch outside the tip closes it. */
        public Builder setCancelable(boolean cancelable) {
            // Writes the same field as dismissOnTouchOutside(), so whichever is called last wins.
            this.dismissOnTouchOutside = cancelable;
            return this;
        }

        /**
         * The popup keeps this builder itself, not a copy.
         */
        public TipPopup build() {
            return new TipPopup(this);
        }
    }
}
