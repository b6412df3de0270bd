/*
 * Centered dialog that shows the first coupon of a NewcomerCouponInfo and reports impressions,
 * close clicks and use clicks to LiveTrackUtil with the room id, telrorio id and that coupon's id.
 * show and dismiss set and clear AccountHolder's newcomer-coupon-showing flag, so the shared
 * holder tracks whether the dialog is on screen. The close button only dismisses, while the use
 * button dismisses and then runs the optional useCallback. Touches outside the dialog do not
 * cancel it.
 */
package com.lorvodex.alpha.coupon;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomCenterDialog;
import com.lorvodex.alpha.bean.NewcomerCouponInfo;
import com.lorvodex.alpha.bean.NewcomerCouponItemInfo;
import com.lorvodex.widgets.XYImageView;

import app.alpha.admin.AccountHolder;
import common.app.live.track.LiveTrackUtil;
import app.core.alpha.utils.ViewAnimUtils;
import app.core.ui.font.FontLoader;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaNewcomerCouponDialog extends AlphaBaseCustomCenterDialog {
    /**
     * Optional action run after the use click dismisses the dialog; when null, nothing extra runs.
     */
    public Function0<Unit> useCallback;
    public final NewcomerCouponInfo couponInfo;

    public final Function0<Unit> getUseCallback() {
        return this.useCallback;
    }

    public final void setUseCallback(Function0<Unit> useCallback) {
        this.useCallback = useCallback;
    }

    @Override
    public void onInitView() {
    }

    @Override
    public void initListeners() {
        // Each view is found by id and checked non-null, so the layout from getLayoutId must
        // already be inflated when this runs.
        XYImageView cancelView = (XYImageView) this.findViewById(R.id.cancelBtn);
        Intrinsics.checkExpressionValueIsNotNull(cancelView, "cancelBtn");
        ViewAnimUtils.setOnClick(cancelView, 0L, new Function0() {
            public Object invoke() {
                this.onCancelClick();
                return Unit.INSTANCE;
            }

            public final void onCancelClick() {
                // The tracked id is that of coupon zero, the same coupon bindData shows.
                LiveTrackUtil.INSTANCE.trackCloseClick(String.valueOf(AccountHolder.INSTANCE.getRoomId()), AccountHolder.INSTANCE.getTelrorioId(), ((NewcomerCouponItemInfo) couponInfo.getCoupons().get(0)).getId());
                AlphaNewcomerCouponDialog.this.dismiss();
            }
        }, 1, null);
        ImageView useView = (ImageView) this.findViewById(R.id.useBtn);
        Intrinsics.checkExpressionValueIsNotNull(useView, "useBtn");
        ViewAnimUtils.setOnClick(useView, 0L, new Function0() {
            public Object invoke() {
                this.onUseClick();
                return Unit.INSTANCE;
            }

            public final void onUseClick() {
                LiveTrackUtil.INSTANCE.trackUseClick(String.valueOf(AccountHolder.INSTANCE.getRoomId()), AccountHolder.INSTANCE.getTelrorioId(), ((NewcomerCouponItemInfo) couponInfo.getCoupons().get(0)).getId());
                AlphaNewcomerCouponDialog.this.dismiss();
                // The callback runs after dismiss, so the showing flag is already false when it
                // starts.
                Function0<Unit> callback = getUseCallback();
                if (callback != null) {
                    callback.invoke();
                }

            }
        }, 1, null);
    }

    @Override
    public void bindData() {
        TextView priceView = (TextView) this.findViewById(R.id.priceView);
        Intrinsics.checkExpressionValueIsNotNull(priceView, "priceView");
        // The price font is set before the coupon check, so it applies even when no coupon text is
        // bound.
        priceView.setTypeface(FontLoader.loadTypeface("BEBAS.ttf", this.getContext()));
        // getOrNull gives null for an empty list, and then no text is set and the views keep their
        // layout defaults.
        NewcomerCouponItemInfo itemInfo = (NewcomerCouponItemInfo) CollectionsKt.getOrNull(this.couponInfo.getCoupons(), 0);
        if (itemInfo != null) {
            NewcomerCouponInfo info = this.couponInfo;
            TextView titleView = (TextView) this.findViewById(R.id.titleView);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "titleView");
            titleView.setText(info.getDesc());
            TextView priceView2 = (TextView) this.findViewById(R.id.priceView);
            Intrinsics.checkExpressionValueIsNotNull(priceView2, "priceView");
            priceView2.setText(itemInfo.getAmount());
            TextView conditionDescView = (TextView) this.findViewById(R.id.conditionDescView);
            Intrinsics.checkExpressionValueIsNotNull(conditionDescView, "conditionDescView");
            conditionDescView.setText(itemInfo.getTypeDesc());
            TextView couponNameView = (TextView) this.findViewById(R.id.couponNameView);
            Intrinsics.checkExpressionValueIsNotNull(couponNameView, "couponNameView");
            couponNameView.setText(itemInfo.getName());
            TextView expiryView = (TextView) this.findViewById(R.id.expiryView);
            Intrinsics.checkExpressionValueIsNotNull(expiryView, "expiryView");
            expiryView.setText(itemInfo.getTimeDesc());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.alpha_dialog_newcomer_coupon;
    }

    public void dismiss() {
        super.dismiss();
        // Clearing the flag after super.dismiss keeps AccountHolder in step with both buttons,
        // since each of them calls this override.
        AccountHolder.INSTANCE.setNewcomerCouponShowing(false);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setCanceledOnTouchOutside(false);
    }

    public void show() {
        super.show();
        // The impression is tracked on every show call, and the flag is set after super.show, the
        // mirror of dismiss.
        LiveTrackUtil.INSTANCE.trackImpression(String.valueOf(AccountHolder.INSTANCE.getRoomId()), AccountHolder.INSTANCE.getTelrorioId(), ((NewcomerCouponItemInfo) this.couponInfo.getCoupons().get(0)).getId());
        AccountHolder.INSTANCE.setNewcomerCouponShowing(true);
    }

    public AlphaNewcomerCouponDialog(Context context, NewcomerCouponInfo couponInfo) {
        super(context, false, false, 6, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(couponInfo, "couponInfo");
        this.couponInfo = couponInfo;
    }
}
