/*
 * Drives the gift dock's appearance in three stages: a spring slide of the dock's root view, a
 * bounce of the gift number view, and a fade of the whole layout. Each stage keeps its animator in
 * a field so that a repeated call cancels the running one. The slide and bounce report back to
 * LeftGiftDockLayout through end callbacks, and fadeOut runs a caller-supplied function when it
 * ends. The slide is rebuilt on every call, while the bounce and fade are built on first use and
 * then reused.
 */
package gift.dock.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.share.live.common.config.AnimationConfig;
import app.live.gift.view.GiftView;
import com.lorvodex.alpha.gift.widget.view.LeftGiftDockLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftDockAnimator implements DockAnimation {
    /**
     * Rebuilt on each slideIn call; holds the most recent slide.
     */
    public Animator slideInAnimator;
    /**
     * Built on the first fadeIn call and reused after that.
     */
    public Animator fadeInAnimator;
    /**
     * Built on the first fadeOut call and reused after that; it gathers one end listener per call.
     */
    public Animator fadeOutAnimator;

    /**
     * Start callback for the slide. It makes the gift view VISIBLE as motion begins.
     */
    public static final class ShowGiftViewAction extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final GiftView giftView;

        public ShowGiftViewAction(GiftView giftView) {
            super(1);
            this.giftView = giftView;
        }

        public final void showGiftView(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            this.giftView.getGiftView().setVisibility(View.VISIBLE);
        }

        @Override
        public Unit invoke(Animator animator) {
            showGiftView(animator);
            return Unit.INSTANCE;
        }
    }

    /**
     * End callback for the slide: it shows the number view, then tells the layout the slide has
     * finished.
     */
    public static final class ShowNumberViewAndNotifyAction extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final GiftView giftView;
        public final LeftGiftDockLayout layout;

        public ShowNumberViewAndNotifyAction(GiftView giftView, LeftGiftDockLayout leftGiftDockLayout) {
            super(1);
            this.giftView = giftView;
            this.layout = leftGiftDockLayout;
        }

        public final void showNumberViewAndNotify(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            this.giftView.getGiftNumberView().setVisibility(View.VISIBLE);
            // Runs after the number view is made visible, so the layout's handler sees it shown.
            this.layout.onSlideInFinished();
        }

        @Override
        public Unit invoke(Animator animator) {
            showNumberViewAndNotify(animator);
            return Unit.INSTANCE;
        }
    }

    public void slideIn(LeftGiftDockLayout layout, GiftView dock, int marginStart) {
        Intrinsics.checkParameterIsNotNull(layout, "layout");
        Intrinsics.checkParameterIsNotNull(dock, "dock");
        // Both views stay INVISIBLE, which keeps their space, until the slide's callbacks show
        // them.
        dock.getGiftView().setVisibility(View.INVISIBLE);
        dock.getGiftNumberView().setVisibility(View.INVISIBLE);
        Animator animator = this.slideInAnimator;
        if (animator != null) {
            // Listeners are removed before cancel. cancel fires onAnimationEnd, which would
            // otherwise run the old end callback and report a finished slide for an interrupted
            // one.
            animator.removeAllListeners();
            animator.cancel();
        }
        DockAnimations dockAnimations = DockAnimations.INSTANCE;
        View rootView = dock.getRootView();
        // With a 300-pixel-wide layout and marginStart 16, the dock moves from -300, fully off the
        // left edge, to 16. With reduced motion it starts at 0 instead.
        float f = -((float) layout.getWidth());
        if (AnimationConfig.INSTANCE.isReducedMotion()) {
            f = 0.0f;
        }
        // The slide moves the dock's root view. Its start and end callbacks reveal the gift view
        // and then the number view.
        this.slideInAnimator = dockAnimations.createSpringAnimator(rootView, f, (float) marginStart, 400, new ShowGiftViewAction(dock), new ShowNumberViewAndNotifyAction(dock, layout));
        Animator animator2 = this.slideInAnimator;
        if (animator2 != null) {
            animator2.start();
        }
    }

    /**
     * Start callback for the bounce: it makes the number view VISIBLE as the bounce begins.
     */
    public static final class ShowNumberViewAction extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final GiftView giftView;

        public ShowNumberViewAction(GiftView giftView) {
            super(1);
            this.giftView = giftView;
        }

        public final void showNumberView(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            this.giftView.getGiftNumberView().setVisibility(View.VISIBLE);
        }

        @Override
        public Unit invoke(Animator animator) {
            showNumberView(animator);
            return Unit.INSTANCE;
        }
    }

    public void fadeIn(LeftGiftDockLayout layout, GiftView dock, long duration) {
        Intrinsics.checkParameterIsNotNull(layout, "layout");
        Intrinsics.checkParameterIsNotNull(dock, "dock");
        Animator animator = this.fadeInAnimator;
        // The animator is built only once, so the dock, layout and duration from the first call
        // are the ones used on every later call.
        if (animator == null) {
            this.fadeInAnimator = DockAnimations.INSTANCE.createBounceAnimator(dock.getGiftNumberView(), duration, new ShowNumberViewAction(dock), new NotifyBounceFinishedAction(layout));
        } else if (animator != null) {
            // A running bounce is cancelled and the same animator restarts from its beginning.
            animator.cancel();
        }
        Animator animator2 = this.fadeInAnimator;
        if (animator2 != null) {
            animator2.start();
        }
    }

    /**
     * End callback for the fade-out. It leaves the number view INVISIBLE.
     */
    public static final class HideNumberViewAction extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final GiftView giftView;

        public HideNumberViewAction(GiftView giftView) {
            super(1);
            this.giftView = giftView;
        }

        public final void hideNumberView(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            this.giftView.getGiftNumberView().setVisibility(View.INVISIBLE);
        }

        @Override
        public Unit invoke(Animator animator) {
            hideNumberView(animator);
            return Unit.INSTANCE;
        }
    }

    public void fadeOut(LeftGiftDockLayout layout, GiftView dock, final Function0<Unit> endFunction) {
        Intrinsics.checkParameterIsNotNull(layout, "layout");
        Intrinsics.checkParameterIsNotNull(dock, "dock");
        Intrinsics.checkParameterIsNotNull(endFunction, "endFunction");
        Animator animator = this.fadeOutAnimator;
        if (animator == null) {
            // Fades the whole layout from alpha 1 to 0 over 500 ms and hides the number view at
            // the end.
            this.fadeOutAnimator = DockAnimations.INSTANCE.createFlyAnimator(layout, 1.0f, 0.0f, 500, new HideNumberViewAction(dock));
        } else if (animator != null) {
            // Cancelling fires onAnimationEnd on listeners added by earlier calls, so their
            // endFunction runs now, before this call's listener is added.
            animator.cancel();
        }
        Animator animator2 = this.fadeOutAnimator;
        if (animator2 != null) {
            // Runs endFunction once when the animation ends, then detaches itself.
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    endFunction.invoke();
                    // Reads the field at end time, so the listener detaches from the animator
                    // currently stored there.
                    Animator current = fadeOutAnimator;
                    if (current != null) {
                        current.removeListener(this);
                    }
                }
            });
        }
        // Starts from alpha 1 again even if an earlier fade was part-way through.
        Animator animator3 = this.fadeOutAnimator;
        if (animator3 != null) {
            animator3.start();
        }
    }

    /**
     * End callback for the bounce: it tells the layout the number bounce has finished.
     */
    public static final class NotifyBounceFinishedAction extends Lambda<Unit> implements Function1<Animator, Unit> {
        public final LeftGiftDockLayout layout;

        public NotifyBounceFinishedAction(LeftGiftDockLayout leftGiftDockLayout) {
            super(1);
            this.layout = leftGiftDockLayout;
        }

        public final void notifyBounceFinished(Animator it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            this.layout.onNumberBounceFinished();
        }

        @Override
        public Unit invoke(Animator animator) {
            notifyBounceFinished(animator);
            return Unit.INSTANCE;
        }
    }
}
