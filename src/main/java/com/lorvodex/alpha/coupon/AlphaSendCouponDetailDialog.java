/*
 * Bottom dialog that fetches one coupon's status by id and shows its title, amount, condition and
 * claim counts. loadCouponDetail runs the request on a background scheduler, delivers on the main
 * thread and ties the subscription to the dialog through AutoDispose. On success the result is
 * stored in statusInfo and show is called; onStart then binds it, so the fields fill only once
 * data has arrived. Errors go to CouponDetailErrorHandler, which shows the message as a toast.
 */
package com.lorvodex.alpha.coupon;

import android.content.Context;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.bean.CouponStatusInfo;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import app.core.platform.thread.SchedulerProvider;
import app.alpha.services.AlphaServiceLocator;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaSendCouponDetailDialog extends AlphaBaseCustomBottomDialog {
    /**
     * Set by the success callback before show; onStart skips binding while it is null.
     */
    public CouponStatusInfo statusInfo;

    @Override
    public int getDialogLayoutId() {
        return R.layout.alpha_dialog_send_coupon_detail;
    }

    public final void loadCouponDetail(long couponId) {
        // ON_START goes into the lifecycle subject before the dialog is used as the AutoDispose
        // scope below.
        this.getLifecycleSubject().onNext(LifecycleEvent.ON_START);
        Observable detailSource = AlphaServiceLocator.instance.getCouponService().getCouponDetailInfo(couponId, 1).subscribeOn(SchedulerProvider.getBackgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(detailSource, "AlphaApiManager.couponSe…dSchedulers.mainThread())");
        Object subscribeProxy = detailSource.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribeProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) subscribeProxy).subscribe(new Consumer() {
            public void accept(Object t) {
                CouponStatusInfo it = (CouponStatusInfo)t;
                AlphaSendCouponDetailDialog.this.statusInfo = it;
                // This runs on the main thread because of observeOn, and the onStart that show
                // triggers binds the info just stored.
                AlphaSendCouponDetailDialog.this.show();
            }
        }, CouponDetailErrorHandler.ERROR_HANDLER);
    }

    /**
     * Needs the layout inflated, since each view lookup is checked non-null; onStart meets this by
     * calling it after super.onStart.
     */
    public final void bindCouponInfo(CouponStatusInfo statusInfo) {
        TextView titleView = (TextView) this.findViewById(R.id.textTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "textTitle");
        String title;
        if (statusInfo.hasCouponSoldOut()) {
            title = this.getContext().getString(R.string.alpha_coupon_has_sold_out);
        } else {
            title = this.getContext().getString(R.string.alpha_text_coupon_sending);
        }
        titleView.setText(title);
        // The conditions value is a single int code that bindCondition turns into text and writes
        // to its own view.
        bindCondition(statusInfo.getConditions());
        TextView priceView = (TextView) this.findViewById(R.id.textPrice);
        Intrinsics.checkExpressionValueIsNotNull(priceView, "textPrice");
        priceView.setText(statusInfo.getAmount());
        TextView priceDescView = (TextView) this.findViewById(R.id.textPriceDesc);
        Intrinsics.checkExpressionValueIsNotNull(priceDescView, "textPriceDesc");
        priceDescView.setText(statusInfo.getTypeDesc());
        TextView couponNameView = (TextView) this.findViewById(R.id.textCouponName);
        Intrinsics.checkExpressionValueIsNotNull(couponNameView, "textCouponName");
        couponNameView.setText(statusInfo.getName());
        TextView dateView = (TextView) this.findViewById(R.id.textDate);
        Intrinsics.checkExpressionValueIsNotNull(dateView, "textDate");
        dateView.setText(statusInfo.getTimeDesc());
        TextView scopeDescView = (TextView) this.findViewById(R.id.textScopeDesc);
        Intrinsics.checkExpressionValueIsNotNull(scopeDescView, "textScopeDesc");
        scopeDescView.setText(statusInfo.getDesc());
        TextView numberDescView = (TextView) this.findViewById(R.id.textNumberDesc);
        Intrinsics.checkExpressionValueIsNotNull(numberDescView, "textNumberDesc");
        // The format string gets the received count first and the total second, for example 3 and
        // 10 when three of ten are claimed.
        numberDescView.setText(this.getContext().getString(R.string.alpha_coupon_send_number_desc, new Object[]{statusInfo.getReceiveCount(), statusInfo.getCount()}));
    }

    public final void bindCondition(int condition) {
        String conditionText;
        // Only codes 1, 2, 4 and 32 have their own text; 0, 8 or any other value falls to the
        // no-condition string.
        switch(condition) {
        case 1:
            conditionText = getContext().getString(R.string.alpha_lottery_condition_share_live);
            break;
        case 2:
            conditionText = getContext().getString(R.string.alpha_lottery_condition_follow_telrorio);
            break;
        case 4:
            conditionText = getContext().getString(R.string.alpha_lottery_condition_input_key_word);
            break;
        case 32:
            conditionText = getContext().getString(R.string.alpha_fans_join_alert_dialog_title);
            break;
        default:
            conditionText = getContext().getString(R.string.alpha_lottery_condition_nothing);
        }

        String _desc = conditionText;
        Intrinsics.checkExpressionValueIsNotNull(_desc, "when (condition) {\n     …)\n            }\n        }");

        TextView conditionView = (TextView) this.findViewById(R.id.textCondition);
        Intrinsics.checkExpressionValueIsNotNull(conditionView, "textCondition");
        Context context = getContext();
        // The chosen text is wrapped in the pick-condition format string, so every branch, default
        // included, shares that template.
        String pickCondition = context.getString(R.string.alpha_coupon_pick_condition, new Object[]{_desc});
        conditionView.setText(pickCondition);
    }

    /**
     * Binding runs on every start, so reopening redraws from the stored statusInfo, and with none
     * stored the views keep their layout text.
     */
    public void onStart() {
        super.onStart();
        CouponStatusInfo info = this.statusInfo;
        if (info != null) {
            CouponStatusInfo it = info;
            this.bindCouponInfo(it);
        }

    }

    public AlphaSendCouponDetailDialog(Context context) {
        super(context, false, false, 6, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
