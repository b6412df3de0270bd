/*
 * A bottom dialog that asks the signed-in user to send one gift. It shows their avatar and
 * nickname and a line naming the gift, with the gift's icon. onCreate runs setupViews and then
 * bindClickListeners, and setupViews posts dismissRunnable on the avatar view so the dialog closes
 * by itself after 5 seconds. Confirm posts an "openGiftPanel" event carrying the gift id and then
 * closes. A tap on the container only cancels the auto-close, which keeps the dialog open. Every
 * dismiss also removes the pending runnable.
 */
package com.lorvodex.alpha.audience.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.bean.GiftGuideConfig;
import com.lorvodex.alpha.ui.widget.AlphaTextView;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.redview.AvatarView;

import account.AccountManager;
import app.account.profile.UserInfo;
import app.core.comm.event.EventBus;
import app.core.alpha.utils.ViewAnimUtils;
import app.alpha.admin.AccountHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlphaSendGiftDialog extends AlphaBaseCustomBottomDialog {
    /**
     * This is kept as a field so that the exact same instance can later be removed with
     * removeCallbacks.
     */
    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public final void run() {
            AlphaSendGiftDialog.this.dismiss();
        }
    };
    public final GiftGuideConfig giftConfig;

    public AlphaSendGiftDialog(Context context, GiftGuideConfig giftGuideConfig) {
        super(context, true, false, 4, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(giftGuideConfig, "giftConfig");
        this.giftConfig = giftGuideConfig;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alpha_bg_interact_guide;
    }

    public final void bindClickListeners() {
        TextView textView = (TextView) findViewById(R.id.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "confirmBtn");
        // These local Lambda classes adapt the click handlers to the Function0 form that
        // throttleClicks accepts.
        final class ConfirmClickAction extends Lambda<Unit> implements Function0<Unit> {
            ConfirmClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // openGiftPanel already dismisses, and dismiss removes the callback, so the extra
                // removal below finds nothing pending.
                openGiftPanel();
                removeDismissCallback();
            }
        }
        ViewAnimUtils.throttleClicks(textView, 0L, new ConfirmClickAction(), 1, null);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.containerView);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "containerView");
        final class ContainerClickAction extends Lambda<Unit> implements Function0<Unit> {
            ContainerClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                // Cancelling the timer here means the dialog stays open until confirm or some
                // other dismissal.
                removeDismissCallback();
            }
        }
        ViewAnimUtils.throttleClicks(frameLayout, 0L, new ContainerClickAction(), 1, null);
    }

    @SuppressLint({"SetTextI18n"})
    public final void setupViews() {
        UserInfo userInfo = AccountManager.getUserInfo();
        // Avatar and nickname both come from the signed-in user (AccountManager).
        ((AvatarView) findViewById(R.id.avatarView)).setAvatar(((AvatarView) findViewById(R.id.avatarView)).createImageInfo(userInfo.getImages()));
        TextView textView = (TextView) findViewById(R.id.titleView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "titleView");
        // The title is the nickname with '@' in front, for example "@alex".
        textView.setText('@' + userInfo.getNickname());
        AlphaTextView alphaTextView = (AlphaTextView) findViewById(R.id.subTitleView);
        Intrinsics.checkExpressionValueIsNotNull(alphaTextView, "subTitleView");
        // The description is limited to two lines.
        alphaTextView.setMaxLines(2);
        AlphaTextView alphaTextView2 = (AlphaTextView) findViewById(R.id.subTitleView);
        Intrinsics.checkExpressionValueIsNotNull(alphaTextView2, "subTitleView");
        Context context = getContext();
        int descRes = R.string.alpha_send_gift_guide_desc;
        Object[] formatArgs = new Object[1];
        // The gift name fills the single placeholder in the description string.
        formatArgs[0] = this.giftConfig.getGiftName();
        alphaTextView2.setText(context.getString(descRes, formatArgs));
        AlphaTextView alphaTextView3 = (AlphaTextView) findViewById(R.id.subTitleView);
        String giftIcon = this.giftConfig.getGiftIcon();
        // A missing icon URL is passed to the loader as a non-null string.
        if (giftIcon == null) {
            giftIcon = "";
        }
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // 16dp converted with system display metrics, used for both icon width and height.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, system.getDisplayMetrics());
        Resources system2 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
        // The height is computed the same way as the width, so the icon is drawn square.
        AlphaTextView.loadIcon(alphaTextView3, giftIcon, iconSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, system2.getDisplayMetrics()), false, 8, null);
        TextView textView2 = (TextView) findViewById(R.id.confirmBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "confirmBtn");
        // Right after this, the 5-second auto-close is posted on the avatar view.
        textView2.setText(getContext().getString(R.string.alpha_at_once_send));
        ((AvatarView) findViewById(R.id.avatarView)).postDelayed(this.dismissRunnable, 5000L);
    }

    /**
     * The runnable was posted on the avatar view, so it has to be removed through that same view.
     */
    public final void removeDismissCallback() {
        ((AvatarView) findViewById(R.id.avatarView)).removeCallbacks(this.dismissRunnable);
    }

    public final void openGiftPanel() {
        Bundle bundle = new Bundle();
        // The gift id and a panel type of 1 travel in the event bundle under these keys.
        bundle.putLong("params_gift_id", this.giftConfig.getGiftId());
        bundle.putInt("params_panel_type", 1);
        EventBus.post(new Event("openGiftPanel", bundle));
        dismiss();
    }

    /**
     * Overriding dismiss means every way of closing, including the timer itself, cancels the
     * pending auto-close.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        removeDismissCallback();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Views are looked up only after super.onCreate has run. The listeners are bound after
        // setupViews has filled in the views.
        super.onCreate(bundle);
        setupViews();
        bindClickListeners();
    }

    /**
     * Companion has no members. The static block creates an instance and throws it away.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    static {
        new Companion(null);
    }
}
