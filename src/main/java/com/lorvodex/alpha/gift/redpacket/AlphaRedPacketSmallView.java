/*
 * A small red-packet badge that first plays a Lottie intro and then shows a framed icon with a
 * count badge and, for type 1 packets, an avatar with a countdown. Callers pass ids and counts in,
 * while the current packet's style, type, sender and id are read from
 * RedPacketManager.currentRedPacket. updateCount records that packet's id in lastRedPacketId, and
 * startRedPacketAnim and updateCountDown compare their argument against it, so updateCount should
 * run first for a new packet. While the Lottie intro is playing, further new-packet requests are
 * counted in remainingCount and replayed one at a time by the listener's end callback.
 */
package com.lorvodex.alpha.gift.redpacket;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.bean.RedPacketDescBean;
import com.lorvodex.alpha.gift.bean.RedPacketSender;
import com.lorvodex.widgets.XYImageView;

import java.util.HashMap;

import lib.shared.alpha.util.CountDownFormatter;
import lib.base.alpha.util.RedPacketResourceHelper;
import anim.flip.AnimationFactory;
import anim.flip.RedPacketManager;
import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Child views come from the layout inflated in onFinishInflate, so findCachedView returns null for
 * ids looked up before inflation.
 */
public final class AlphaRedPacketSmallView extends FrameLayout {
    /**
     * Created lazily by findCachedView and keyed by boxed view id.
     */
    public HashMap viewCache;
    /**
     * Set and cleared only by RedPacketAnimatorListener, so it is true exactly while the Lottie
     * intro is running.
     */
    public boolean animating;
    /**
     * Last count passed to updateCount; the badge replays its pop-in only when a new count differs
     * from it and is above 1.
     */
    public int count;
    /**
     * Id of the packet last seen in updateCount; null until then or when no packet is current.
     */
    public Long lastRedPacketId;
    public final RedPacketAnimatorListener animatorListener = new RedPacketAnimatorListener();
    public Animator startAnimator;
    public Animator countAnimator;
    /**
     * Intro plays still owed; incremented in startRedPacketAnim while animating and drained one
     * per intro end.
     */
    public int remainingCount;
    public Animator avatarAnimator;
    /**
     * Holds the bounce-in of the whole view started by show().
     */
    public Animator countDownAnimator;
    /**
     * Called with true from show() and false from hideWithCallback().
     */
    public Function1<? super Boolean, Unit> visibleChangedListener;

    public AlphaRedPacketSmallView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public AlphaRedPacketSmallView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AlphaRedPacketSmallView(Context context) {
        this(context, null, 0);
    }

    public final Function1<Boolean, Unit> getVisibleChangedListener() {
        return (Function1<Boolean, Unit>) this.visibleChangedListener;
    }

    public final void setVisibleChangedListener(Function1<? super Boolean, Unit> visibleChangedListener) {
        this.visibleChangedListener = visibleChangedListener;
    }

    /**
     * Only style 1 selects the spring drawables; any other value, including 0, selects the default
     * ones. Resets the frame to its plain state: start icon visible, countdown, shadow and avatar
     * hidden.
     */
    public final void applyStyle(int style) {
        if (style == 1) {
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.redPacketFrame);
            frameLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.alpha_bg_red_packet_small_blank_spring));
            ((ImageView) findCachedView(R.id.redPacketStartView)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.alpha_red_packet_start_spring));
        } else {
            FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.redPacketFrame);
            frameLayout2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.alpha_bg_red_packet_small_blank));
            ((ImageView) findCachedView(R.id.redPacketStartView)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.alpha_red_packet_start));
        }
        ViewUtils.show((ImageView) findCachedView(R.id.redPacketStartView));
        ViewUtils.hide((TextView) findCachedView(R.id.redPacketCountDownView));
        ViewUtils.hide((TextView) findCachedView(R.id.redPacketCountDownViewShadow));
        ViewUtils.hide((XYImageView) findCachedView(R.id.redPacketAvatarView));
    }

    /**
     * A count of 0 or 1 hides the badge, and any larger count shows it.
     */
    public final void updateCount(int count) {
        TextView textView = (TextView) findCachedView(R.id.redPacketCountView);
        boolean visible = true;
        if (count <= 1) {
            visible = false;
        }
        ViewUtils.setVisible(textView, visible);
        RedPacketDescBean desc = RedPacketManager.currentRedPacket;
        // Repeating the same count, or a count of 1 or less, leaves both the text and the
        // animation unchanged.
        if (this.count != count && count > 1) {
            Animator animator = this.countAnimator;
            // The pop-in animator is built once and reused; an existing one is cancelled before
            // restarting so repeated updates restart it rather than overlap. For example, a count
            // of 150 shows "99".
            if (animator == null) {
                AnimationFactory animationFactory = AnimationFactory.INSTANCE;
                TextView textView2 = (TextView) findCachedView(R.id.redPacketCountView);
                this.countAnimator = animationFactory.popIn(textView2);
            } else if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = this.countAnimator;
            if (animator2 != null) {
                animator2.start();
            }
            TextView textView3 = (TextView) findCachedView(R.id.redPacketCountView);
            textView3.setText(count > 99 ? "99" : String.valueOf(count));
        }
        this.count = count;
        // Runs only when the current packet's id differs from the recorded one, so the avatar and
        // style are set once per packet, not on every count update.
        if (!Intrinsics.areEqual(this.lastRedPacketId, desc != null ? desc.getId() : null)) {
            RedPacketDescBean desc2 = RedPacketManager.currentRedPacket;
            this.lastRedPacketId = desc2 != null ? desc2.getId() : null;
            XYImageView xYImageView = (XYImageView) findCachedView(R.id.redPacketAvatarView);
            RedPacketSender sender;
            // A missing packet or sender passes a null URI.
            xYImageView.setImageURI((desc2 == null || (sender = desc2.getSender()) == null) ? null : sender.getAvatar());
            // With no current packet the style falls back to 1. Only type 1 packets switch to the
            // avatar and countdown layout.
            if (desc2 == null || desc2.getType() != 1) {
                int style = 1;
                if (desc2 != null) {
                    style = desc2.getStyle();
                }
                applyStyle(style);
                return;
            }
            showAvatarAnim(desc2.getStyle());
        }
    }

    /**
     * Style 1 picks the spring background for the avatar layout, and any other value picks the
     * default. It swaps the start icon for the countdown and its shadow copy, then restarts the
     * avatar animator that the factory builds for the avatar and both countdown views.
     */
    public final void showAvatarAnim(int style) {
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.redPacketFrame);
        frameLayout.setBackground(style != 1 ? ContextCompat.getDrawable(getContext(), R.drawable.alpha_bg_red_packet_small) : ContextCompat.getDrawable(getContext(), R.drawable.alpha_bg_red_packet_small_spring));
        ViewUtils.hide((ImageView) findCachedView(R.id.redPacketStartView));
        ViewUtils.show((TextView) findCachedView(R.id.redPacketCountDownView));
        ViewUtils.show((TextView) findCachedView(R.id.redPacketCountDownViewShadow));
        Animator animator = this.avatarAnimator;
        if (animator == null) {
            AnimationFactory animationFactory = AnimationFactory.INSTANCE;
            XYImageView xYImageView = (XYImageView) findCachedView(R.id.redPacketAvatarView);
            TextView textView = (TextView) findCachedView(R.id.redPacketCountDownView);
            TextView textView2 = (TextView) findCachedView(R.id.redPacketCountDownViewShadow);
            this.avatarAnimator = animationFactory.redPacketOpenAnimation(xYImageView, textView, textView2);
        } else if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.avatarAnimator;
        if (animator2 != null) {
            animator2.start();
        }
    }

    /**
     * A different or unknown id means a new packet: it is queued if the intro is already running,
     * otherwise played unless skipPlay is set. The same id as the recorded one bounces the start
     * icon in instead.
     */
    public final void startRedPacketAnim(long redPacketId, boolean skipPlay) {
        Long lastId = this.lastRedPacketId;
        if (lastId == null || lastId.longValue() != redPacketId) {
            if (this.animating) {
                this.remainingCount++;
            } else if (!skipPlay) {
                playRedPacketAnim();
            }
        } else {
            // Restores the plain frame in the current packet's style, defaulting to 1, before the
            // bounce.
            RedPacketDescBean desc = RedPacketManager.currentRedPacket;
            applyStyle(desc != null ? desc.getStyle() : 1);
            Animator animator = this.startAnimator;
            if (animator == null) {
                AnimationFactory animationFactory = AnimationFactory.INSTANCE;
                ImageView imageView = (ImageView) findCachedView(R.id.redPacketStartView);
                // AnimationEndAction is the callback passed here; it starts the Lottie intro only
                // if one is not already running.
                this.startAnimator = animationFactory.bounceInWithCallback(imageView, new AnimationEndAction());
            } else if (animator != null) {
                animator.cancel();
            }
            // When skipPlay is true the start animator is built or cancelled but not started, and a new
            // packet does not play at all.
            if (!skipPlay) {
                Animator animator2 = this.startAnimator;
                if (animator2 != null) {
                    animator2.start();
                }
            }
        }
    }

    /**
     * Showing, notifying the listener and bouncing happen on every call, even when the view is
     * already visible.
     */
    public final void show() {
        ViewUtils.show(this);
        Function1 function1 = this.visibleChangedListener;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        Animator animator = this.countDownAnimator;
        if (animator == null) {
            // Built once for this whole view and then reused with cancel-and-restart.
            this.countDownAnimator = AnimationFactory.bounceIn(AnimationFactory.INSTANCE, this, 0L, null, 0L, 14, null);
        } else if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.countDownAnimator;
        if (animator2 != null) {
            animator2.start();
        }
    }

    /**
     * Hides at once with no animation, so an unfinished show() bounce is left as is.
     */
    public final void hideWithCallback() {
        ViewUtils.hide(this);
        Function1 function1 = this.visibleChangedListener;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    /**
     * Ticks for any other packet id are ignored, so a stale countdown cannot overwrite the current
     * packet's text.
     */
    public final void updateCountDown(int seconds, long redPacketId) {
        Long lastId = this.lastRedPacketId;
        if (lastId != null && lastId.longValue() == redPacketId) {
            TextView textView = (TextView) findCachedView(R.id.redPacketCountDownView);
            CountDownFormatter countDownFormatter = CountDownFormatter.INSTANCE;
            // The main and shadow views get the same string so they stay stacked in step.
            textView.setText(countDownFormatter.format(seconds));
            TextView textView2 = (TextView) findCachedView(R.id.redPacketCountDownViewShadow);
            textView2.setText(countDownFormatter.format(seconds));
        }
    }

    /**
     * The listener is removed before the Lottie animation is cancelled, so the cancel does not
     * clear animating and any queued plays in remainingCount are not started.
     */
    public final void release() {
        ((LottieAnimationView) findCachedView(R.id.redPacketAnimView)).removeAnimatorListener(this.animatorListener);
        ((LottieAnimationView) findCachedView(R.id.redPacketAnimView)).cancelAnimation();
        // Each animator is null until its first use, hence the checks.
        Animator animator = this.startAnimator;
        if (animator != null) {
            animator.cancel();
        }
        animator = this.countAnimator;
        if (animator != null) {
            animator.cancel();
        }
        animator = this.avatarAnimator;
        if (animator != null) {
            animator.cancel();
        }
        animator = this.countDownAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onFinishInflate() {
        // The layout is inflated into this view itself; every findCachedView call depends on this
        // having run.
        super.onFinishInflate();
        // Attaching the listener here ties the animating flag and the queue to every Lottie play.
        LayoutInflater.from(getContext()).inflate(R.layout.alpha_layout_red_packet_small, this);
        ((LottieAnimationView) findCachedView(R.id.redPacketAnimView)).addAnimatorListener(this.animatorListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // The four animators are paused rather than cancelled so they keep their position; the
        // Lottie animation is not touched here.
        super.onDetachedFromWindow();
        Animator animator = this.startAnimator;
        if (animator != null) {
            animator.pause();
        }
        animator = this.countAnimator;
        if (animator != null) {
            animator.pause();
        }
        animator = this.avatarAnimator;
        if (animator != null) {
            animator.pause();
        }
        animator = this.countDownAnimator;
        if (animator != null) {
            animator.pause();
        }
    }

    // Looks up a child view once and caches it by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null result is stored too, but reading it back yields null again, so a missing view is
        // looked up afresh on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Watches the Lottie intro and drives the hand-off back to the framed icon.
     */
    private final class RedPacketAnimatorListener implements Animator.AnimatorListener {
        public void onAnimationRepeat(Animator animator) {
        }

        RedPacketAnimatorListener() {
        }

        /**
         * Cancellation clears the flag but does not restore the frame or drain the queue.
         */
        public void onAnimationCancel(Animator animator) {
            AlphaRedPacketSmallView.this.animating = false;
        }

        public void onAnimationStart(Animator animator) {
            AlphaRedPacketSmallView.this.animating = true;
        }

        /**
         * On finish the intro is replaced by the frame, and the badge is shown again only if the
         * stored count is above 1.
         */
        public void onAnimationEnd(Animator animator) {
            AlphaRedPacketSmallView.this.animating = false;
            ViewUtils.hide((LottieAnimationView) AlphaRedPacketSmallView.this.findCachedView(R.id.redPacketAnimView));
            ViewUtils.show((FrameLayout) AlphaRedPacketSmallView.this.findCachedView(R.id.redPacketFrame));
            // For example, with count 3 the badge reappears, and with count 1 it stays hidden.
            ViewUtils.setVisible((TextView) AlphaRedPacketSmallView.this.findCachedView(R.id.redPacketCountView), AlphaRedPacketSmallView.this.count > 1);
            AlphaRedPacketSmallView alphaRedPacketSmallView = AlphaRedPacketSmallView.this;
            // Plays the next queued red packet animation, if any.
            if (alphaRedPacketSmallView.remainingCount > 0) {
                alphaRedPacketSmallView.remainingCount = alphaRedPacketSmallView.remainingCount - 1;
                AlphaRedPacketSmallView.this.playRedPacketAnim();
            }
        }
    }

    /**
     * Hides the frame and badge so only the Lottie intro shows; onAnimationEnd restores them.
     */
    public final void playRedPacketAnim() {
        ViewUtils.hide((FrameLayout) findCachedView(R.id.redPacketFrame));
        ViewUtils.hide((TextView) findCachedView(R.id.redPacketCountView));
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedView(R.id.redPacketAnimView);
        RedPacketResourceHelper redPacketResourceHelper = RedPacketResourceHelper.INSTANCE;
        RedPacketDescBean desc = RedPacketManager.currentRedPacket;
        int style = 1;
        // Both the image folder and the animation file are chosen by the current packet's style,
        // defaulting to 1 when none is set.
        lottieAnimationView.setImageAssetsFolder(redPacketResourceHelper.getImageFolder(desc != null ? desc.getStyle() : 1));
        redPacketResourceHelper = RedPacketResourceHelper.INSTANCE;
        RedPacketDescBean desc2 = RedPacketManager.currentRedPacket;
        if (desc2 != null) {
            style = desc2.getStyle();
        }
        lottieAnimationView.setAnimation(redPacketResourceHelper.getAnimationPath(style));
        ViewUtils.show(lottieAnimationView);
        lottieAnimationView.playAnimation();
    }

    /**
     * Passed to bounceInWithCallback in startRedPacketAnim; the 1 given to the superclass is the
     * arity of invoke.
     */
    private final class AnimationEndAction extends Lambda<Unit> implements Function1<Animator, Unit> {
        AnimationEndAction() {
            super(1);
        }

        public final Unit invoke(Animator animator) {
            // The guard keeps a second intro from starting over one that is already playing.
            if (!AlphaRedPacketSmallView.this.animating) {
                AlphaRedPacketSmallView.this.playRedPacketAnim();
            }
            return Unit.INSTANCE;
        }
    }
}
