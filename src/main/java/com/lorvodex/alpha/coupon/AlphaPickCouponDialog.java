/*
 * Shows a full-screen coupon dialog. loadCouponDetail fetches the coupon, stores it in couponInfo
 * and shows the dialog; onStart then binds either the coupon card or a missed-chance view and
 * starts the delayed animators. A tap on the use button sends the coupon's conditions value
 * through actionHandler, which may pick at once, follow first, post a keyword or hand off to a
 * callback. pickCoupon's result then switches the dialog to its received or missed state. The
 * click, pick and event paths share status, receiveStatus, pickId, couponInfo and pickPending. The
 * lazy animators look up their views on first use, so they need the layout to be set.
 */
package com.lorvodex.alpha.coupon;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomCenterDialog;
import com.lorvodex.alpha.bean.CouponExpression;
import com.lorvodex.alpha.bean.CouponStatusInfo;
import com.lorvodex.alpha.bean.PickCouponResult;

import app.alpha.services.AlphaServiceLocator;
import anim.flip.AnimationFactory;
import app.core.alpha.effect.anim.AnimHelper;
import app.core.alpha.effect.anim.ProgressHelper;
import app.core.alpha.event.CouponEvent;
import app.alpha.live.message.FollowEvent;
import app.core.alpha.event.KeywordEvent;
import app.alpha.fans.dialog.FansDialogs;
import app.core.alpha.helper.timer.countdown.CountdownTimer;
import app.alpha.follow.RedPacketPresenter;
import app.alpha.follow.RedPacketView;
import app.alpha.admin.AccountHolder;
import com.lorvodex.alpha.track.CouponTracker;
import app.core.alpha.utils.Toast;
import app.core.alpha.utils.ViewAnimUtils;
import app.core.comm.event.EventBus;
import app.core.platform.thread.SchedulerProvider;
import app.modules.utils.rx.RxExtensions;
import app.core.utils.view.ViewUtils;
import com.lorvodex.lifecycle.provider.LifecycleProvider;
import app.core.ui.font.FontLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * @Description: 优惠券领取
 */
public final class AlphaPickCouponDialog extends AlphaBaseCustomCenterDialog implements RedPacketView {
    /**
     * Property references for the five lazy animators, indexed 0 to 4 in the same order the
     * getters below use; each getter reads its entry but returns only the delegate's value.
     */
    public static final KProperty[] animatorProperties;

    /**
     * Each animator delegate builds its Animator on first access by finding its view, so the first
     * get must come after the layout is inflated; later gets return that same instance.
     */
    public final Lazy useCouponBtnAnimator$delegate;
    public final Lazy textTitleShowAnimator$delegate;
    public final Lazy layoutCouponShowAnimator$delegate;
    public final Lazy layoutCouponParentShowAnimator$delegate;
    public final Lazy layoutPickCouponAnimator$delegate;

    /**
     * A single Animation object that every playEntranceAnimation call reuses.
     */
    public final Animation parentShowAnimation;
    /**
     * The one timer behind the use button's countdown; the dialog dismisses itself when the
     * countdown ends.
     */
    public final CountdownTimer countdownTimer;
    /**
     * Invoked when condition value 1 is acted on; while it is null, such a tap does nothing.
     */
    public Function0<Unit> onShowCallback;
    /**
     * Invoked right after dismiss when the use button is tapped on a received coupon.
     */
    public Function0<Unit> onDismissCallback;

    /**
     * Set by showForCoupon; when true, bindCouponInfo skips the countdown.
     */
    public boolean attention;
    /**
     * Coupon status, -1 until it is bound from couponInfo or from a pick result; 2 or 3 after a
     * pick shows the missed-chance view.
     */
    public int status;
    /**
     * Receive status, -1 until bound; 1 means received and drives isReceived, the title and the
     * button text, and 0 selects the poster title.
     */
    public int receiveStatus;
    /**
     * Coupon id passed to every pickCoupon call; -1 until showForCoupon sets it.
     */
    public long pickId;
    /**
     * Detail stored by loadCouponDetail just before show; while it is null, binding, clicks and
     * events have no effect.
     */
    public CouponStatusInfo couponInfo;
    public String defaultTitle;

    /**
     * Follows the host for condition 2; it is attached in onStart, detached in
     * onDetachedFromWindow, and reports back through the RedPacketView callbacks below.
     */
    public final RedPacketPresenter lifecycleHelper;
    /**
     * Built in the constructor and invoked by the use button with the coupon's conditions value.
     */
    public final Function1<Integer, Unit> actionHandler;
    /**
     * Set only when condition 4 posts a keyword; autoPickOnKeyword picks only while it is true,
     * and dismiss clears it.
     */
    public boolean pickPending;

    public AlphaPickCouponDialog(final Context context) {
        super(context, false, false, 4, null);
        this.useCouponBtnAnimator$delegate =
                LazyKt.lazy(new Function0<Animator>() {
                    @Override
                    public final Animator invoke() {
                        AnimHelper animHelper = AnimHelper.INSTANCE;
                        Button button = (Button) AlphaPickCouponDialog.this.findViewById(R.id.btnUse);
                        return AnimHelper.createFade$default(animHelper, button, 0L, null, 6, null);
                    }
                });
        this.textTitleShowAnimator$delegate =
                LazyKt.lazy(new Function0<Animator>() {
                    @Override
                    public final Animator invoke() {
                        AnimHelper animHelper = AnimHelper.INSTANCE;
                        TextView textView = (TextView) AlphaPickCouponDialog.this.findViewById(R.id.textTitle);
                        return AnimHelper.createFade$default(animHelper, textView, 0L, null, 6, null);
                    }
                });
        this.layoutCouponShowAnimator$delegate =
                LazyKt.lazy(new Function0<Animator>() {
                    @Override
                    public final Animator invoke() {
                        AnimHelper animHelper = AnimHelper.INSTANCE;
                        LinearLayout layout = (LinearLayout) AlphaPickCouponDialog.this.findViewById(R.id.layoutCoupon);
                        return animHelper.createShow(layout);
                    }
                });
        this.layoutCouponParentShowAnimator$delegate =
                LazyKt.lazy(new Function0<Animator>() {
                    @Override
                    public final Animator invoke() {
                        AnimHelper animHelper = AnimHelper.INSTANCE;
                        RelativeLayout layout = (RelativeLayout) AlphaPickCouponDialog.this.findViewById(R.id.layoutCouponParent);
                        // Unlike the other two fades, this one passes 100L to createFade.
                        return AnimHelper.createFade$default(animHelper, layout, 100L, null, 4, null);
                    }
                });
        this.layoutPickCouponAnimator$delegate =
                LazyKt.lazy(new Function0<Animator>() {
                    @Override
                    public final Animator invoke() {
                        AnimHelper animHelper = AnimHelper.INSTANCE;
                        LinearLayout layout = (LinearLayout) AlphaPickCouponDialog.this.findViewById(R.id.layoutCoupon);
                        return animHelper.createPick(layout);
                    }
                });
        this.parentShowAnimation = AnimHelper.INSTANCE.createParent();
        this.countdownTimer = new CountdownTimer();
        // A value of -1 marks status, pickId and receiveStatus as not yet known.
        this.status = -1;
        this.pickId = -1L;
        this.receiveStatus = -1;
        this.defaultTitle = "";
        this.lifecycleHelper = new RedPacketPresenter();
        // Runs the pick step required by the coupon's condition flag
        this.actionHandler = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer flags) {
                this.invoke(flags.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(final int flags) {
                // Values are matched exactly, so a combined value such as 3, or an unlisted one
                // such as 16, does nothing.
                switch (flags) {
                    case 1:
                        // Condition 1 only hands off to onShowCallback; no pick request is made
                        // here.
                        Function0<Unit> showCallback = AlphaPickCouponDialog.this.getOnShowCallback();
                        if (showCallback != null) {
                            showCallback.invoke();
                        }
                        break;
                    case 2:
                        CouponStatusInfo followInfo = AlphaPickCouponDialog.this.couponInfo;
                        // A follower skips the follow request and picks at once. Otherwise the
                        // presenter follows, and onFollowSucceeded triggers the pick.
                        if (followInfo != null && followInfo.isFollowed()) {
                            AlphaPickCouponDialog.this.pickCoupon(AlphaPickCouponDialog.this.pickId);
                        } else {
                            AlphaPickCouponDialog.this.lifecycleHelper.follow(String.valueOf(AccountHolder.INSTANCE.getRoomId()), AccountHolder.INSTANCE.getHostUserId());
                            CouponTracker.INSTANCE.trackFollow(String.valueOf(AccountHolder.INSTANCE.getUserId()), AccountHolder.INSTANCE.getRoomId());
                        }
                        break;
                    case 4:
                        CouponStatusInfo keywordInfo = AlphaPickCouponDialog.this.couponInfo;
                        if (keywordInfo != null) {
                            CouponExpression expression = keywordInfo.getExpressionBean();
                            if (expression != null) {
                                String password = expression.getPassword();
                                // An empty or missing password leaves pickPending false and posts
                                // nothing, so the tap has no effect.
                                if (password != null && password.length() != 0) {
                                    // Marked before posting, so that a later autoPickOnKeyword
                                    // call with this same password goes on to pick.
                                    AlphaPickCouponDialog.this.pickPending = true;
                                    EventBus.INSTANCE.post(new KeywordEvent(password));
                                    return;
                                }
                            }
                        }
                        break;
                    case 8:
                        // Condition 8 has no prerequisite and picks at once.
                        AlphaPickCouponDialog.this.pickCoupon(AlphaPickCouponDialog.this.pickId);
                        break;
                    case 32:
                        // Condition 32: a member picks; a follower who is not a member gets the
                        // privilege dialog and no pick; anyone else gets a toast saying to follow
                        // first.
                        if (AccountHolder.INSTANCE.isCyvaLiaMember()) {
                            AlphaPickCouponDialog.this.pickCoupon(AlphaPickCouponDialog.this.pickId);
                        } else if (AccountHolder.INSTANCE.isFollowed()) {
                            FansDialogs.showAudiencePrivilegeDialog(context, AccountHolder.INSTANCE.getHostUserId(), null, null, 12, null);
                        } else {
                            Toast.show$default(Toast.INSTANCE, R.string.alpha_join_fans_club_need_follow_first, 0, 2, null);
                        }
                }

            }
        };
    }

    @Override
    public void onBeforeShow() {
    }

    @Override
    public void onDialogShown() {
    }

    @Override
    public Animator createBackgroundAnimator() {
        final View contentView = this.getContentView();
        // Bounce on the content view with 600L; returns null when there is no content view.
        return contentView != null ? AnimationFactory.INSTANCE.bounceIn(contentView, 600L, null, 0L) : null;
    }

    @Override
    public void setupWindow() {
        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams params = window.getAttributes();
            // A value of -1 is MATCH_PARENT, so the window fills the screen in both directions.
            params.width = -1;
            params.height = -1;
            params.gravity = this.getGravity();
            window.setAttributes(params);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.alpha_dialog_pick_coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) this.findViewById(R.id.closeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A plain dismiss; onDismissCallback runs only from the use button on a received
                // coupon.
                AlphaPickCouponDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the follow presenter that onStart attached.
        this.lifecycleHelper.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on every start, so a follow reply after onStart reaches the callbacks below.
        this.lifecycleHelper.attach(this, this.getContext());
        // Forwards every CouponEvent to onEvent; autoDisposable ties the subscription to the
        // dialog's lifecycle.
        ObservableSubscribeProxy<CouponEvent> eventProxy = EventBus.INSTANCE.observe(CouponEvent.class).as(AutoDispose.autoDisposable(this));
        RxExtensions.subscribeWith(eventProxy, new Function1<CouponEvent, Unit>() {
            @Override
            public Unit invoke(CouponEvent it) {
                AlphaPickCouponDialog.this.onEvent(it);
                return Unit.INSTANCE;
            }
        });
        // Order matters: views are reset first, bindCouponStatus then chooses the card or the
        // missed-chance view, and only after that do the delayed animators start.
        this.hideAllViews();
        this.bindCouponStatus();
        this.startAnimators();
    }

    /**
     * Copies status and receiveStatus from couponInfo before any view choice, since
     * isMissChanceState and bindCouponInfo read those fields. For example, status 2 with
     * receiveStatus 0 gives the missed-chance view, while status 2 with receiveStatus 1 still
     * binds the card as received. Exposure is tracked either way; a null couponInfo skips
     * everything.
     */
    public final void bindCouponStatus() {
        CouponStatusInfo couponInfo = this.couponInfo;
        if (couponInfo != null) {
            this.status = couponInfo.getStatus();
            this.receiveStatus = couponInfo.getReceiveStatus();
            if (this.isMissChanceState()) {
                this.showMissChanceView();
            } else {
                ViewUtils.setGone((LinearLayout) this.findViewById(R.id.missChanceView));
                ViewUtils.setVisible((RelativeLayout) this.findViewById(R.id.layoutCouponParent));
                this.bindCouponInfo(couponInfo);
            }

            CouponTracker.INSTANCE.trackExposure(String.valueOf(AccountHolder.INSTANCE.getUserId()), AccountHolder.INSTANCE.getRoomId(), couponInfo.getConditions());
        }
    }

    /**
     * True only for status 2 when the coupon was not received, so a received coupon keeps its card
     * even at status 2.
     */
    public final boolean isMissChanceState() {
        return this.status == 2 && this.receiveStatus != 1;
    }

    /**
     * Swaps the coupon card for the missed-chance view; bindCouponStatus uses it, and so does a
     * pick that returns status 2 or 3.
     */
    public final void showMissChanceView() {
        ViewUtils.setVisible((LinearLayout) this.findViewById(R.id.missChanceView));
        ViewUtils.setGone((RelativeLayout) this.findViewById(R.id.layoutCouponParent));
    }

    /**
     * Fills the card text and picks the button label. A received coupon reads go-to-use. Otherwise
     * the condition label is used; when attention is false a countdown starts and the label first
     * reads, for example, "label (5S)" until the first tick rewrites it.
     */
    public final void bindCouponInfo(CouponStatusInfo couponStatusInfo) {
        TextView textView;
        textView = (TextView) this.findViewById(R.id.textPrice);
        textView.setText(couponStatusInfo.getAmount());
        textView = (TextView) this.findViewById(R.id.textPrice);
        textView.setTypeface(FontLoader.load("BEBAS.ttf", this.getContext()));
        textView = (TextView) this.findViewById(R.id.textPriceDesc);
        textView.setText(couponStatusInfo.getTypeDesc());
        textView = (TextView) this.findViewById(R.id.textCouponName);
        textView.setText(couponStatusInfo.getName());
        textView = (TextView) this.findViewById(R.id.textDate);
        textView.setText(couponStatusInfo.getTimeDesc());
        textView = (TextView) this.findViewById(R.id.textScopeDesc);
        textView.setText(couponStatusInfo.getDesc());
        textView = (TextView) this.findViewById(R.id.textTitle);
        textView.setText(this.getTitleText());
        Button button = (Button) this.findViewById(R.id.btnUse);
        String buttonText;
        if (this.isReceived()) {
            buttonText = this.getContext().getString(R.string.alpha_go_to_use);
        } else {
            // The label follows the coupon's own followed flag, not the attention field.
            final String btnText = this.buttonTextFor(couponStatusInfo.getConditions(), couponStatusInfo.isFollowed());
            if (!this.attention) {
                this.startCountdown(btnText);
                buttonText = btnText + " (5S)";
            } else {
                // With attention set, any countdown left from an earlier bind is cancelled so that
                // it cannot dismiss this showing.
                this.countdownTimer.cancel();
                buttonText = btnText;
            }
        }

        button.setText(buttonText);
    }

    /**
     * Cancels any running countdown first so that only one runs. Each tick rewrites the button as
     * the title followed by the tick value in parentheses. When the 5000L run ends, the dialog
     * dismisses without calling onDismissCallback.
     */
    public final void startCountdown(final String title) {
        this.countdownTimer.cancel();
        this.countdownTimer.start(5000L, new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long value) {
                this.invoke(value.longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long it) {
                Button button = (Button) AlphaPickCouponDialog.this.findViewById(R.id.btnUse);
                StringBuilder builder = new StringBuilder();
                builder.append(title).append(" (").append(it).append(')');
                button.setText(builder.toString());
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AlphaPickCouponDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Maps a conditions value to the button label; 8 and any unlisted value get the plain pick
     * label. For 2 the label depends on the passed flag and for 32 on membership; for example, (2,
     * false) gives the follow-and-pick label.
     */
    public final String buttonTextFor(int conditions, boolean isAttention) {
        String text;
        switch (conditions) {
            case 1:
                text = this.getContext().getString(R.string.alpha_btn_share_pick_coupon);
                return text;
            case 2:
                if (isAttention) {
                    text = this.getContext().getString(R.string.alpha_btn_pick_coupon);
                } else {
                    text = this.getContext().getString(R.string.alpha_btn_attention_pick_coupon);
                }

                return text;
            case 4:
                text = this.getContext().getString(R.string.alpha_btn_input_key_word_pick_coupon);
                return text;
            case 8:
            default:
                text = this.getContext().getString(R.string.alpha_btn_pick_coupon);
                return text;
            case 32:
                if (AccountHolder.INSTANCE.isCyvaLiaMember()) {
                    text = this.getContext().getString(R.string.alpha_btn_pick_coupon);
                } else {
                    text = this.getContext().getString(R.string.alpha_btn_join_fans_pick_coupon);
                }

                return text;
        }
    }

    /**
     * Sends the pick request on the io scheduler and handles the result on the main thread; the
     * subscription is disposed with the dialog. A result with receiveStatus 1 switches to the
     * received state, status 2 or 3 shows the missed-chance view, and any other pair only updates
     * the fields. A null result toasts a data error, and NoopErrorConsumer drops request errors,
     * leaving the view as it was.
     */
    public final void pickCoupon(long pickId) {
        final Observable<PickCouponResult> couponService = AlphaServiceLocator.instance.getCouponService().pickCoupon(pickId).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        ObservableSubscribeProxy<PickCouponResult> proxy = couponService.as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new Consumer<PickCouponResult>() {
            @Override
            public final void accept(PickCouponResult pickCouponResult) {
                if (pickCouponResult != null) {
                    // The fields are overwritten before branching, so isReceived and the click
                    // path see the new state.
                    AlphaPickCouponDialog.this.status = pickCouponResult.getStatus();
                    AlphaPickCouponDialog.this.receiveStatus = pickCouponResult.getReceiveStatus();
                    if (AlphaPickCouponDialog.this.receiveStatus == 1) {
                        AlphaPickCouponDialog.this.resetDialogText();
                    } else if (AlphaPickCouponDialog.this.status == 2 || AlphaPickCouponDialog.this.status == 3) {
                        AlphaPickCouponDialog.this.showMissChanceView();
                    }
                } else {
                    Toast.show$default(Toast.INSTANCE, R.string.alpha_data_error, 0, 2, null);
                }

            }
        }, NoopErrorConsumer.INSTANCE);
    }

    /**
     * Switches the title and button to the received text; because the button now matches
     * isReceived, the next tap dismisses instead of acting again.
     */
    public final void resetDialogText() {
        TextView textView;
        textView = (TextView) this.findViewById(R.id.textTitle);
        textView.setText(this.getTitleDesc());
        textView = (Button) this.findViewById(R.id.btnUse);
        textView.setText(this.getContext().getString(R.string.alpha_go_to_use));
        this.playEntranceAnimation();
    }

    /**
     * Waits 200L on the content view, then starts the button, title and coupon animators; each is
     * built on its first call and reused on later starts.
     */
    public final void startAnimators() {
        ViewAnimUtils.runDelayed(this.getContentView(), 200L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Animator animator = AlphaPickCouponDialog.this.getUseCouponBtnAnimator();
                if (animator != null) {
                    animator.start();
                }

                animator = AlphaPickCouponDialog.this.getTextTitleShowAnimator();
                if (animator != null) {
                    animator.start();
                }

                animator = AlphaPickCouponDialog.this.getLayoutCouponAnimator();
                if (animator != null) {
                    animator.start();
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Resets to the base state on each start: the parent is shown, and the title, coupon, button
     * and missed-chance view are gone.
     */
    public final void hideAllViews() {
        ViewUtils.setVisible((FrameLayout) this.findViewById(R.id.layoutParent));
        ViewUtils.setGone((TextView) this.findViewById(R.id.textTitle));
        ViewUtils.setGone((LinearLayout) this.findViewById(R.id.layoutCoupon));
        ViewUtils.setGone((Button) this.findViewById(R.id.btnUse));
        ViewUtils.setGone((LinearLayout) this.findViewById(R.id.missChanceView));
    }

    /**
     * Chains three steps: parentShowAnimation on layoutParent, then the parent animator on
     * layoutCouponParent, then, when that ends, the Lottie view is shown and played and the pick
     * animator starts. The alpha is set to 0 first so that the card is hidden while the parent
     * animation runs.
     */
    public final void playEntranceAnimation() {
        final FrameLayout layoutParent = (FrameLayout) this.findViewById(R.id.layoutParent);
        final RelativeLayout layoutCouponParent = (RelativeLayout) this.findViewById(R.id.layoutCouponParent);
        layoutCouponParent.setAlpha(0.0F);
        layoutParent.startAnimation(this.parentShowAnimation);
        this.parentShowAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animator animator = AlphaPickCouponDialog.this.getLayoutCouponParentAnimator();
                if (animator != null) {
                    animator.addListener(new AnimatorListener() {
                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            ViewUtils.setVisible((LottieAnimationView) AlphaPickCouponDialog.this.findViewById(R.id.lottieView));
                            ((LottieAnimationView) AlphaPickCouponDialog.this.findViewById(R.id.lottieView)).playAnimation();
                            Animator pickAnimator = AlphaPickCouponDialog.this.getLayoutPickCouponAnimator();
                            if (pickAnimator != null) {
                                pickAnimator.start();
                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                        }
                    });
                }

                // Started after its listener is added, so the listener sees this run's end.
                animator = AlphaPickCouponDialog.this.getLayoutCouponParentAnimator();
                if (animator != null) {
                    animator.start();
                }

            }
        });
    }

    /**
     * The use button goes through throttleClick. For a received coupon it dismisses, then runs
     * onDismissCallback. Otherwise it stops a running countdown so the dialog is not
     * auto-dismissed mid-action, then runs actionHandler with the conditions value and tracks the
     * click. Nothing happens without couponInfo.
     */
    @Override
    public void bindClickListeners() {
        Button button = (Button) this.findViewById(R.id.btnUse);
        ViewAnimUtils.throttleClick(button, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (AlphaPickCouponDialog.this.isReceived()) {
                    AlphaPickCouponDialog.this.dismiss();
                    Function0<Unit> dismissCallback = AlphaPickCouponDialog.this.getOnDismissCallback();
                    if (dismissCallback != null) {
                        dismissCallback.invoke();
                    }
                } else {
                    // Stops the countdown and drops the remaining seconds from the button text
                    if (AlphaPickCouponDialog.this.countdownTimer.isRunning()) {
                        AlphaPickCouponDialog.this.countdownTimer.cancel();
                        CouponStatusInfo info = AlphaPickCouponDialog.this.couponInfo;
                        if (info != null) {
                            Button useButton = (Button) AlphaPickCouponDialog.this.findViewById(R.id.btnUse);
                            useButton.setText(AlphaPickCouponDialog.this.buttonTextFor(info.getConditions(), info.isFollowed()));
                        }
                    }

                    CouponStatusInfo currentInfo = AlphaPickCouponDialog.this.couponInfo;
                    if (currentInfo != null) {
                        int conditions = currentInfo.getConditions();
                        AlphaPickCouponDialog.this.actionHandler.invoke(conditions);
                        CouponTracker.INSTANCE.trackClick(String.valueOf(AccountHolder.INSTANCE.getUserId()), AccountHolder.INSTANCE.getRoomId(), conditions);
                    }
                }

                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * All five getters follow this pattern: read the lazy delegate, which builds the animator on
     * the first call.
     */
    public final Animator getUseCouponBtnAnimator() {
        Lazy delegate = this.useCouponBtnAnimator$delegate;
        KProperty property = animatorProperties[0];
        return (Animator) delegate.getValue();
    }

    public final Animator getTextTitleShowAnimator() {
        Lazy delegate = this.textTitleShowAnimator$delegate;
        KProperty property = animatorProperties[1];
        return (Animator) delegate.getValue();
    }

    public final Animator getLayoutCouponAnimator() {
        Lazy delegate = this.layoutCouponShowAnimator$delegate;
        KProperty property = animatorProperties[2];
        return (Animator) delegate.getValue();
    }

    public final Animator getLayoutCouponParentAnimator() {
        Lazy delegate = this.layoutCouponParentShowAnimator$delegate;
        KProperty property = animatorProperties[3];
        return (Animator) delegate.getValue();
    }

    public final Animator getLayoutPickCouponAnimator() {
        Lazy delegate = this.layoutPickCouponAnimator$delegate;
        KProperty property = animatorProperties[4];
        return (Animator) delegate.getValue();
    }

    /**
     * Title by receiveStatus: 0 gives the poster text, 1 the received text, and any other value
     * defaultTitle.
     */
    public final String getTitleText() {
        String title;
        switch (this.receiveStatus) {
            case 0:
                title = this.getContext().getString(R.string.alpha_coupon_poster_desc);
                break;
            default:
                title = this.defaultTitle;
                break;
            case 1:
                title = this.getContext().getString(R.string.alpha_coupon_receive_title_desc);
        }

        return title;
    }

    /**
     * The title resetDialogText uses after a successful pick.
     */
    public final String getTitleDesc() {
        String title = this.getContext().getString(R.string.alpha_coupon_pick_title_desc);
        return title;
    }

    /**
     * Entry point: stores the id for later picks and the attention flag, then fetches the details;
     * the dialog appears only from the fetch result. ON_START is emitted on the base's lifecycle
     * subject before the fetch, which subscribes with autoDisposable(this) while the dialog is not
     * yet showing.
     */
    public final void showForCoupon(long couponId, boolean isAttention) {
        this.pickId = couponId;
        this.attention = isAttention;
        this.getLifecycleSubject().onNext(LifecycleProvider.LifecycleEvent.ON_START);
        this.loadCouponDetail(couponId, isAttention);
    }

    /**
     * Received means receiveStatus 1, taken from the bind or from the latest pick result.
     */
    public final boolean isReceived() {
        return this.receiveStatus == 1;
    }

    /**
     * showDialog carries the attention flag. With it, any status except 3 is stored and shown, and
     * status 3 only hides the progress indicator. Without it, the dialog shows only for status 1
     * with receiveStatus 0; for example, status 1 with receiveStatus 1 is ignored. Null results
     * are ignored, and errors are shown as toasts.
     */
    public final void loadCouponDetail(long couponId, final boolean showDialog) {
        final Observable<CouponStatusInfo> couponService = AlphaServiceLocator.instance.getCouponService().getCouponDetailInfo(couponId, 0).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
        ObservableSubscribeProxy<CouponStatusInfo> proxy = couponService.as(AutoDispose.autoDisposable(this));
        proxy.subscribe(new Consumer<CouponStatusInfo>() {
            @Override
            public final void accept(CouponStatusInfo couponInfo) {
                if (couponInfo != null) {
                    if (showDialog) {
                        if (couponInfo.getStatus() == 3) {
                            ProgressHelper.hide();
                        } else {
                            AlphaPickCouponDialog.this.couponInfo = couponInfo;
                            AlphaPickCouponDialog.this.show();
                        }
                    } else if (couponInfo.getStatus() == 1 && couponInfo.getReceiveStatus() == 0) {
                        AlphaPickCouponDialog.this.couponInfo = couponInfo;
                        AlphaPickCouponDialog.this.show();
                    }
                }

            }
        }, ToastErrorConsumer.INSTANCE);
    }

    public final Function0<Unit> getOnShowCallback() {
        return this.onShowCallback;
    }

    public final void setOnShowCallback(Function0<Unit> callback) {
        this.onShowCallback = callback;
    }

    public final Function0<Unit> getOnDismissCallback() {
        return this.onDismissCallback;
    }

    public final void setOnDismissCallback(Function0<Unit> callback) {
        this.onDismissCallback = callback;
    }

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaPickCouponDialog.class), "useCouponBtnAnimator", "getUseCouponBtnAnimator()Landroid/animation/Animator;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaPickCouponDialog.class), "textTitleShowAnimator", "getTextTitleShowAnimator()Landroid/animation/Animator;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaPickCouponDialog.class), "layoutCouponShowAnimator", "getLayoutCouponShowAnimator()Landroid/animation/Animator;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaPickCouponDialog.class), "layoutCouponParentShowAnimator", "getLayoutCouponParentShowAnimator()Landroid/animation/Animator;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlphaPickCouponDialog.class), "layoutPickCouponAnimator", "getLayoutPickCouponAnimator()Landroid/animation/Animator;"))};
        animatorProperties = properties;
        new Companion(null);
    }

    @Override
    public void onUnfollowSucceeded(String fstatus) {
        // Delegates to the interface's default status handling.
        RedPacketView.FollowViewDefaults.onDefaultStatusChanged(this, fstatus);
    }

    /**
     * Posts the new follow of the host, then picks with the stored id; this completes condition 2
     * for a user who was not yet following.
     */
    @Override
    public void onFollowSucceeded(String fstatus) {
        EventBus.INSTANCE.post(new FollowEvent(AccountHolder.INSTANCE.getHostUserId(), true));
        this.pickCoupon(this.pickId);
    }

    @Override
    public void onUnfollowFailed(Throwable it) {
    }

    @Override
    public void onFollowFailed(Throwable it) {
        // A follow failure goes to the default handler, and no pick is made.
        RedPacketView.FollowViewDefaults.onDefaultFailure(this, it);
    }

    /**
     * Sends the pick again with the id that showForCoupon stored.
     */
    public final void retryPick() {
        this.pickCoupon(this.pickId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared on dismiss so that a keyword arriving later does not pick for a closed dialog.
        this.pickPending = false;
    }

    /**
     * A CouponEvent for a coupon with status 1 acts as a tap on the use button and takes the full
     * click path; other statuses ignore it.
     */
    public final void onEvent(CouponEvent event) {
        CouponStatusInfo info = this.couponInfo;
        if (info != null && info.getStatus() == 1) {
            ((Button) AlphaPickCouponDialog.this.findViewById(R.id.btnUse)).performClick();
        }

    }

    /**
     * Picks only when the password equals the coupon's expression password and condition 4 has set
     * pickPending; a null input, a missing expression or a mismatch does nothing.
     */
    public final void autoPickOnKeyword(String password) {
        if (password != null) {
            CouponStatusInfo info = this.couponInfo;
            String expectedPassword = null;
            CouponExpression expression;
            if (info != null && (expression = info.getExpressionBean()) != null) {
                expectedPassword = expression.getPassword();
            }

            if (password.equals(expectedPassword) && this.pickPending) {
                this.pickCoupon(this.pickId);
            }
        }

    }

    /**
     * Has no members.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
