/*
 * A frame that plays a Lottie animation while a coupon is shown and forwards taps together with
 * that coupon's id. sendCouponId holds the shown coupon, with -1 meaning none. showCoupon sets the
 * id, shows the view, starts the animation and then calls showCallback. reset hides the view and
 * puts the id back to -1. The click handler registered in the constructor reads the id at tap time
 * and does nothing while it is -1.
 */
package com.lorvodex.alpha.coupon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.alpha.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.alpha.utils.ViewAnimUtils;
import app.core.utils.view.ViewUtils;

public final class AlphaCouponEntranceView extends FrameLayout {
    /**
     * Maps view ids to looked-up children and is created on first use. A missing view is stored as
     * null, which reads as a miss, so it is searched for again next time.
     */
    public HashMap _$_findViewCache;
    public Function1<? super Long, Unit> onClick;
    /**
     * -1 is the sentinel the click handler checks to mean no coupon is shown.
     */
    public long sendCouponId = -1;
    public Function1<? super Long, Unit> showCallback;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AlphaCouponEntranceView(Context context) {
        this(context, null, 0, 6, null);
    }

    public View getChildView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final Function1<Long, Unit> getOnClick() {
        return (Function1<Long, Unit>) this.onClick;
    }

    public final long getSendCouponId() {
        return this.sendCouponId;
    }

    public final Function1<Long, Unit> getShowCallback() {
        return (Function1<Long, Unit>) this.showCallback;
    }

    public final void reset() {
        ViewUtils.hide(this);
        this.sendCouponId = -1;
    }

    public final void setOnClick(Function1<? super Long, Unit> onClick) {
        this.onClick = onClick;
    }

    public final void setSendCouponId(long sendCouponId) {
        this.sendCouponId = sendCouponId;
    }

    public final void setShowCallback(Function1<? super Long, Unit> showCallback) {
        this.showCallback = showCallback;
    }

    public final void showCoupon(long couponId) {
        // The id is stored before the callback and the animation run, so showCallback and any
        // following tap already see the new coupon.
        this.sendCouponId = couponId;
        ViewUtils.show(this);
        ((LottieAnimationView) getChildView(R.id.lottieView)).playAnimation();
        Function1<? super Long, Unit> callback = this.showCallback;
        if (callback != null) {
            callback.invoke(couponId);
        }
    }

    public AlphaCouponEntranceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public AlphaCouponEntranceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates the layout directly into this frame, so the lottieView child is found by
        // getChildView.
        LayoutInflater.from(context).inflate(R.layout.alpha_layout_coupon_entrance_view, this);
        // Clicks are forwarded only while a coupon is being shown
        ViewAnimUtils.throttleClick(this, 0L, () -> {
            // The id is compared at tap time, so taps after reset are dropped, and taps after
            // showCoupon carry the newest id.
            if (getSendCouponId() != -1L) {
                Function1<Long, Unit> listener = getOnClick();
                if (listener != null) {
                    listener.invoke(getSendCouponId());
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    public AlphaCouponEntranceView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attributeSet with null and bit 4 replaces defStyleAttr with
        // 0. For example, mask 4 keeps the given attributeSet and uses style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
