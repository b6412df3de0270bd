/*
 * Wires itself in onFinishInflate, where it finds its list, adapter and close button, so it has to
 * be inflated from a layout before show is called. show makes it visible and loads the coupons the
 * host can send for AccountHolder's room on an IO thread, binding the result on the main thread;
 * onCouponSent loads again the same way. The adapter's tap callback either stops a running send or
 * hands the coupon to sendCouponOnClick. Every request goes into one CompositeDisposable that
 * release clears.
 */
package com.lorvodex.alpha.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.CouponListItemInfo;
import com.lorvodex.alpha.coupon.adapter.AlphaCouponManagerAdapter;

import java.util.Collections;
import java.util.List;

import app.alpha.admin.AccountHolder;
import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;
import app.presenter.Releasable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The host's coupon list in the room (all the coupons the host may give out). A coupon's button
 * opens the send dialog through sendCouponOnClick; while a send of it runs, the button stops it.
 */
public final class TelrorioCouponManagerView extends LinearLayout implements Releasable {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private AlphaCouponManagerAdapter adapter;
    /**
     * Null until set; tapping a coupon that is not sending then does nothing.
     */
    private Function1<? super CouponListItemInfo, Unit> sendCouponOnClick;

    public TelrorioCouponManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        adapter = new AlphaCouponManagerAdapter(getContext());
        // sending marks a coupon whose send is running; Unit.INSTANCE is returned because the
        // Kotlin function type needs a value.
        adapter.setClickListener((item, sending, position) -> {
            if (sending) {
                stopSend(item, position);
            } else if (sendCouponOnClick != null) {
                sendCouponOnClick.invoke(item);
            }
            return Unit.INSTANCE;
        });
        RecyclerView list = findViewById(R.id.couponManagerList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Closing only hides the panel; a load still running goes on and fills the list.
        findViewById(R.id.couponManagerClose).setOnClickListener(v -> hide());
    }

    public final void setSendCouponOnClick(Function1<? super CouponListItemInfo, Unit> listener) {
        this.sendCouponOnClick = listener;
    }

    /** Shows the panel with the room's coupons as the server lists them now. */
    public final void show() {
        setVisibility(View.VISIBLE);
        load();
    }

    public final void hide() {
        setVisibility(View.GONE);
    }

    /** A coupon was given out: the list is fetched again, so its row shows the running send. */
    public final void onCouponSent() {
        load();
    }

    private void load() {
        disposables.add(AlphaServiceLocator.instance.getCouponService()
                .getCouldSendCouponList(AccountHolder.instance.getRoomId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null list counts as empty, which shows the empty view.
                    List<CouponListItemInfo> coupons = result.getList() != null ? result.getList() : Collections.emptyList();
                    adapter.setData(coupons);
                    findViewById(R.id.couponManagerEmpty).setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                }, ToastErrorConsumer.INSTANCE));
    }

    private void stopSend(CouponListItemInfo item, int position) {
        disposables.add(AlphaServiceLocator.instance.getCouponService()
                .cancelSendCoupon(Long.parseLong(item.getSendCouponId()))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> adapter.clearSendCouponId(position), ToastErrorConsumer.INSTANCE));
    }

    @Override
    public void release() {
        // clear, unlike dispose, cancels running requests but keeps the container usable, so a
        // later show can still load.
        disposables.clear();
    }
}
