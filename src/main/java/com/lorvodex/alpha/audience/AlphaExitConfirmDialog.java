/*
 * Confirmation dialog for leaving a live room. It shows the room user's avatar and offers exit,
 * follow-and-exit and close. Opening the dialog and tapping any button each record a GiftTracker
 * event with roomId and telrorioUserId. Follow-and-exit starts a follow through the embedded
 * RedPacketPresenter and runs followAndExitAction at once. The result arrives later through the
 * RedPacketView methods: success reports true to resultCallback, and failure shows a toast. The
 * close button reports false. The presenter is attached and detached together with the dialog's
 * window.
 */
package com.lorvodex.alpha.audience;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomCenterDialog;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.redview.AvatarView;

import app.alpha.follow.RedPacketPresenter;
import app.alpha.follow.RedPacketView;
import app.presenter.PresenterLifecycle;
import app.core.live.track.GiftTracker;
import app.alpha.utils.AlphaLogger;
import app.core.alpha.utils.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlphaExitConfirmDialog extends AlphaBaseCustomCenterDialog implements RedPacketView {
    /**
     * Runs when exit is tapped. If it is null, the tap is only tracked.
     */
    public Function0<Unit> exitAction;
    public final String telrorioUserId;
    /**
     * Performs the follow request and reports back through this dialog's RedPacketView methods. It
     * is attached in onAttachedToWindow and detached in onDetachedFromWindow.
     */
    public final RedPacketPresenter lifecycleHelper = new RedPacketPresenter();
    public Function0<Unit> followAndExitAction;
    public final String roomId;
    public final RoomUserInfoBean roomUserInfo;
    /**
     * Receives false when close is tapped and true when a follow succeeds. The wildcard lets a
     * callback typed for any supertype of Boolean be stored here.
     */
    public Function1<? super Boolean, Unit> resultCallback;

    /**
     * roomId and telrorioUserId go into every tracking event. roomUserInfoBean supplies the avatar
     * image and the user id to follow.
     */
    public AlphaExitConfirmDialog(Context context, RoomUserInfoBean roomUserInfoBean, String roomId, String telrorioUserId) {
        super(context, false, false, 6, null);
        this.roomUserInfo = roomUserInfoBean;
        this.roomId = roomId;
        this.telrorioUserId = telrorioUserId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.alpha_dialog_exit_room;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.6F);
        }
        // A touch outside the dialog does not cancel it, so only the buttons act on it.
        setCanceledOnTouchOutside(false);
        ((AvatarView) findViewById(R.id.avatarView)).setAvatar(((AvatarView) findViewById(R.id.avatarView)).createImageInfo(this.roomUserInfo.getImage()));
    }

    @Override
    public void bindListeners() {
        ((Button) findViewById(R.id.exitBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GiftTracker.INSTANCE.trackExitClick(AlphaExitConfirmDialog.this.roomId, AlphaExitConfirmDialog.this.telrorioUserId);
                Function0<Unit> action = AlphaExitConfirmDialog.this.getExitAction();
                if (action != null) {
                    action.invoke();
                }
            }
        });
        ((Button) findViewById(R.id.attAndExitBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GiftTracker.INSTANCE.trackFollowAndExitClick(AlphaExitConfirmDialog.this.roomId, AlphaExitConfirmDialog.this.telrorioUserId);
                // The follow target is the room user info's user id, not telrorioUserId.
                AlphaExitConfirmDialog.this.lifecycleHelper.follow(AlphaExitConfirmDialog.this.roomId, AlphaExitConfirmDialog.this.roomUserInfo.getUserId());
                // This runs right after the follow request starts, so the caller acts before
                // onFollowSucceeded or onFollowFailed can arrive.
                Function0<Unit> action = AlphaExitConfirmDialog.this.getFollowAndExitAction();
                if (action != null) {
                    action.invoke();
                }
            }
        });
        ((ImageView) findViewById(R.id.closeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GiftTracker.INSTANCE.trackCloseClick(AlphaExitConfirmDialog.this.roomId, AlphaExitConfirmDialog.this.telrorioUserId);
                Function1<Boolean, Unit> callback = AlphaExitConfirmDialog.this.getResultCallback();
                if (callback != null) {
                    callback.invoke(false);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracked after super.onCreate, once each time the dialog is created.
        GiftTracker.INSTANCE.trackShow(this.roomId, this.telrorioUserId);
    }

    public final Function0<Unit> getExitAction() {
        return this.exitAction;
    }

    public final void setExitAction(Function0<Unit> exitAction) {
        this.exitAction = exitAction;
    }

    public final Function0<Unit> getFollowAndExitAction() {
        return this.followAndExitAction;
    }

    /**
     * The cast is sound because any function that accepts a supertype of Boolean also accepts a
     * Boolean.
     */
    public final Function1<Boolean, Unit> getResultCallback() {
        return (Function1<Boolean, Unit>) this.resultCallback;
    }

    public final void setResultCallback(Function1<? super Boolean, Unit> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PresenterLifecycle presenter = this.lifecycleHelper;
        Context context = getContext();
        // Attaching here ties the presenter to the window's lifetime, and onDetachedFromWindow
        // releases it.
        presenter.attach(this, context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((PresenterLifecycle) this.lifecycleHelper).onDetach();
    }

    /**
     * This dialog shows no progress indicator, so the request is ignored.
     */
    @Override
    public void setProgressShown(boolean shown) {
    }

    /**
     * Unfollow results go to RedPacketView's default handling, because this dialog only starts
     * follows.
     */
    @Override
    public void onUnfollowFailed(Throwable throwable) {
        RedPacketView.FollowViewDefaults.onDefaultFailure(this, throwable);
    }

    @Override
    public void onFollowSucceeded(String fstatus) {
        Function1<? super Boolean, Unit> resultCallback = this.resultCallback;
        if (resultCallback != null) {
            resultCallback.invoke(true);
        }
    }

    @Override
    public void onFollowFailed(Throwable throwable) {
        AlphaLogger.error("AlphaExitConfirmDialog", throwable, "onFollowFailure~");
        // Example: an IllegalStateException with a message shows that message. Any other error, or
        // one with a null message, shows alpha_data_error.
        if (throwable instanceof IllegalStateException) {
            IllegalStateException illegalStateException = (IllegalStateException) throwable;
            String message = illegalStateException != null ? illegalStateException.getMessage() : null;
            if (message != null) {
                Toast.show$default(Toast.INSTANCE, message, 0, 2, null);
                return;
            }
        }
        Toast.show$default(Toast.INSTANCE, R.string.alpha_data_error, 0, 2, null);
    }

    @Override
    public void onUnfollowSucceeded(String fstatus) {
        // Delegates to RedPacketView's default status-change handling with the returned fstatus.
        RedPacketView.FollowViewDefaults.onDefaultStatusChanged(this, fstatus);
    }
}
