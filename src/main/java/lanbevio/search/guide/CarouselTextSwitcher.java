/*
 * Animates a one-line text carousel with two stacked TextViews: the true view carries the current
 * text, while the fake view briefly holds the outgoing text so old and new can move at once.
 * updateText runs a swap in which the old text rises and fades out on the fake view and the new
 * text rises from below and fades in on the true view. The switcher starts paused; start lets
 * updateText animate, and pause stops it and leaves only the true view visible. Both AnimationSets
 * are built once and reused, getting fresh listeners on each swap.
 */
package lanbevio.search.guide;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import search.helpers.ErrorReporter;
import app.core.utils.view.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselTextSwitcher {
    /**
     * Reused for every swap on the fake view: it moves up by 0.7 of its own height while fading
     * from opaque to clear.
     */
    public final AnimationSet hideAnimation;
    public TextView fakeTextView;
    /**
     * Written only from outside through setAnimating; while true, updateText ignores new text.
     */
    public volatile boolean animating;
    /**
     * Starts true, so no swap runs until start is called.
     */
    public volatile boolean paused;
    public final AnimationSet showAnimation;
    public TextView trueTextView;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public CarouselTextSwitcher(TextView trueTextView, TextView fakeTextView) {
        this.trueTextView = trueTextView;
        this.fakeTextView = fakeTextView;
        this.paused = true;
        AnimationSet showSet = new AnimationSet(true);
        showSet.setInterpolator(new DecelerateInterpolator());
        showSet.setFillBefore(true);
        showSet.setDuration(500);
        // Type 1 is Animation.RELATIVE_TO_SELF: the new text starts 0.7 of the view's height below
        // its place, e.g. 28 px down for a 40 px view, and settles at 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.7f, 1, 0.0f);
        // Both children wait 150 ms and then run the set's 500 ms; fillBefore keeps the true view
        // transparent and shifted down during that wait.
        translateAnimation.setStartOffset(150);
        showSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setStartOffset(150);
        showSet.addAnimation(alphaAnimation);
        this.showAnimation = showSet;
        AnimationSet hideSet = new AnimationSet(true);
        hideSet.setInterpolator(new DecelerateInterpolator());
        hideSet.setFillBefore(true);
        hideSet.setDuration(500);
        hideSet.addAnimation(new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -0.7f));
        hideSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        this.hideAnimation = hideSet;
    }

    /**
     * Cancels both animations but, unlike pause, leaves the paused flag and the views' visibility
     * as they are.
     */
    public final void clearAnimations() {
        String tag = "SearchToolBar";
        ErrorReporter.logTagged(tag, "carousel text view clear Animation");
        this.trueTextView.clearAnimation();
        this.fakeTextView.clearAnimation();
    }

    // Slides the new text in on the true view while the fake view slides the old text out.
    public final void updateText(String newText) {
        String tag = "SearchToolBar";
        // Text already shown is skipped, and while paused the text is not changed at all, not even
        // without animation.
        if (Intrinsics.areEqual(newText, this.trueTextView.getText())) {
            return;
        }
        if (this.paused) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("timer ");
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(" END");
        ErrorReporter.logTagged(tag, stringBuilder.toString());
        // A swap requested while animating is true is dropped, not queued.
        if (!this.animating && !this.paused) {
            // The old text is captured now because the show listener overwrites the true view's
            // text when its animation starts.
            CharSequence text = this.trueTextView.getText();
            final String shownText = newText;
            Animation.AnimationListener showListener = new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                    CarouselTextSwitcher.this.getTrueTextView().setText(shownText);
                    ViewUtils.show(CarouselTextSwitcher.this.getTrueTextView());
                }
            };
            final CharSequence previousText = text;
            final String nextText = newText;
            Animation.AnimationListener hideListener = new Animation.AnimationListener() {
                // When the hide ends, the fake view is hidden and left holding the new text.
                public void onAnimationEnd(Animation animation) {
                    ViewUtils.hide(CarouselTextSwitcher.this.getFakeTextView());
                    CarouselTextSwitcher.this.getFakeTextView().setText(nextText);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                // When the hide starts, the fake view is shown with the old text and the true view
                // is hidden, so the old text moves only on the fake view.
                public void onAnimationStart(Animation animation) {
                    CarouselTextSwitcher.this.getFakeTextView().setText(previousText);
                    ViewUtils.show(CarouselTextSwitcher.this.getFakeTextView());
                    ViewUtils.hide(CarouselTextSwitcher.this.getTrueTextView());
                }
            };
            // Cancelling both views first stops any swap still running, since the same
            // AnimationSet objects are about to be restarted with new listeners.
            this.trueTextView.clearAnimation();
            this.fakeTextView.clearAnimation();
            TextView trueView = this.trueTextView;
            AnimationSet showSet = this.showAnimation;
            showSet.setAnimationListener(showListener);
            trueView.startAnimation(showSet);
            TextView fakeView = this.fakeTextView;
            AnimationSet hideSet = this.hideAnimation;
            hideSet.setAnimationListener(hideListener);
            fakeView.startAnimation(hideSet);
        }
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public final TextView getFakeTextView() {
        return this.fakeTextView;
    }

    public final TextView getTrueTextView() {
        return this.trueTextView;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    /**
     * Leaves a still state: animations cancelled, fake view hidden, true view visible with the
     * text it last received.
     */
    public final void pause() {
        ErrorReporter.logTagged("SearchToolBar", "carousel text view pause looper");
        this.paused = true;
        this.trueTextView.clearAnimation();
        this.fakeTextView.clearAnimation();
        ViewUtils.hide(this.fakeTextView);
        ViewUtils.show(this.trueTextView);
    }

    /**
     * Only clears the flag; nothing moves until the next updateText with different text.
     */
    public final void start() {
        ErrorReporter.logTagged("SearchToolBar", "carousel text view start looper");
        this.paused = false;
    }
}
