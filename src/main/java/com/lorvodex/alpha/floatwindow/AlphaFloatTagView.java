/*
 * A LinearLayout that shows a text label beside a Lottie animation and reports when that animation
 * ends. Callers set the text and assets with showTag, start the animation with playAnimation, and
 * get the end event through onShakeFinishListener. The end listener is attached in
 * onFinishInflate, which runs only when the view is inflated from XML. The animation is cancelled
 * when the view leaves its window, and child views are found through a per-view id cache.
 */
package com.lorvodex.alpha.floatwindow;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.alpha.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorListenerAdapter;

public final class AlphaFloatTagView extends LinearLayout {
    /**
     * Maps a view id to the result of findViewById; the map is created on the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Called with no arguments from the animator listener added in onFinishInflate; when null, no
     * one is notified.
     */
    public Function0<Unit> onShakeFinishListener;

    public AlphaFloatTagView(Context context) {
        // Mask 6 sets bits 2 and 4, so the five-argument constructor passes null attributes and
        // defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public AlphaFloatTagView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attributes are kept and defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public AlphaFloatTagView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A cached null reads back as a miss, so an id that findViewById could not resolve is
        // looked up again on every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final void stopAnimation() {
        ((LottieAnimationView) _$_findCachedViewById(R.id.lottieView)).cancelAnimation();
    }

    /**
     * Loads the animation but does not start it; playAnimation does that. lottieFolder is the
     * assets folder Lottie reads the animation's images from, lottieJson is the animation file,
     * and neither may be null.
     */
    public final void showTag(int textResId, String lottieFolder, String lottieJson) {
        Intrinsics.checkParameterIsNotNull(lottieFolder, "lottieFolder");
        Intrinsics.checkParameterIsNotNull(lottieJson, "lottieJson");
        ((TextView) _$_findCachedViewById(R.id.tagTextView)).setText(textResId);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) _$_findCachedViewById(R.id.lottieView);
        Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "lottieView");
        lottieAnimationView.setImageAssetsFolder(lottieFolder);
        ((LottieAnimationView) _$_findCachedViewById(R.id.lottieView)).setAnimation(lottieJson);
    }

    public final void playAnimation() {
        ((LottieAnimationView) _$_findCachedViewById(R.id.lottieView)).playAnimation();
    }

    public final Function0<Unit> getOnShakeFinishListener() {
        return this.onShakeFinishListener;
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Notify the listener each time the shake animation finishes.
        ((LottieAnimationView) _$_findCachedViewById(R.id.lottieView)).addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkParameterIsNotNull(animator, "animator");
                super.onAnimationEnd(animator);
                // The listener is read at each end event, so one set after inflation still takes
                // effect.
                Function0<Unit> onShakeFinishListener = AlphaFloatTagView.this.getOnShakeFinishListener();
                if (onShakeFinishListener != null) {
                    onShakeFinishListener.invoke();
                }
            }
        });
    }

    public final void setOnShakeFinishListener(Function0<Unit> onShakeFinishListener) {
        this.onShakeFinishListener = onShakeFinishListener;
    }

    public AlphaFloatTagView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
