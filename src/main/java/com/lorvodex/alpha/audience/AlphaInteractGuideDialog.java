/*
 * Shows a bottom dialog that renders an interaction prompt from an IM dialog payload: an avatar, a
 * parsed title and subtitle, and an optional action button. onCreate fills the views, wires the
 * button, schedules an automatic dismiss when the payload gives a positive duration, and then
 * records an exposure event. A button click dispatches on the payload's action string to one of
 * five caller-set callbacks, and any callback left unset is skipped. roomId and telrorioUserId are
 * used only as arguments to GiftTracker calls.
 */
package com.lorvodex.alpha.audience;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.im.msg.bean.receive.ActionButtonExtraBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImActionButtonBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogBean;
import com.lorvodex.alpha.ui.widget.AlphaTextView;
import com.lorvodex.redview.AvatarView;

import app.core.live.track.GiftTracker;
import app.share.alpha.util.TextParser;
import app.core.alpha.utils.ViewAnimUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlphaInteractGuideDialog extends AlphaBaseCustomBottomDialog {
    /**
     * Source of every visible text, the avatar, the button action and the auto-dismiss delay; this
     * class only reads it.
     */
    public final AlphaImDialogBean dialogBean;
    public final String telrorioUserId;
    public final String roomId;

    @Nullable
    public Function0<Unit> groupUpLevelListener;

    @Nullable
    public Function0<Unit> followListener;

    /**
     * Called with a source id and a mode number: (sourceId, 2) from a group_up_level action whose
     * extra info has source type gift, and (null, 1) from a plain gift action.
     */
    @Nullable
    public Function2<? super Long, ? super Integer, Unit> giftListener;

    @Nullable
    public Function0<Unit> praiseListener;

    @Nullable
    public Function0<Unit> shareListener;

    public AlphaInteractGuideDialog(@NotNull Context context, @NotNull AlphaImDialogBean dialogBean,
                                    @NotNull String roomId, @NotNull String telrorioUserId) {
        super(context, true, false, 4, null);
        this.dialogBean = dialogBean;
        this.roomId = roomId;
        this.telrorioUserId = telrorioUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alpha_bg_interact_guide;
    }

    @Nullable
    public final Function0<Unit> getGroupUpLevelListener() {
        return this.groupUpLevelListener;
    }

    @Nullable
    public final Function0<Unit> getFollowListener() {
        return this.followListener;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function2<Long, Integer, Unit> getGiftListener() {
        return (Function2<Long, Integer, Unit>) this.giftListener;
    }

    @Nullable
    public final Function0<Unit> getPraiseListener() {
        return this.praiseListener;
    }

    @Nullable
    public final Function0<Unit> getShareListener() {
        return this.shareListener;
    }

    public final void setFollowListener(@Nullable Function0<Unit> listener) {
        this.followListener = listener;
    }

    public final void setGiftListener(@Nullable Function2<? super Long, ? super Integer, Unit> listener) {
        this.giftListener = listener;
    }

    public final void setGroupUpLevelListener(@Nullable Function0<Unit> listener) {
        this.groupUpLevelListener = listener;
    }

    public final void setPraiseListener(@Nullable Function0<Unit> listener) {
        this.praiseListener = listener;
    }

    public final void setShareListener(@Nullable Function0<Unit> listener) {
        this.shareListener = listener;
    }

    /**
     * Sends an exposure event for the dialog type. Each branch compares hash codes first and then
     * confirms with equals, so a hash collision cannot select the wrong branch. Only the praise
     * and follow types reach a GiftTracker call, and any other type returns without tracking.
     */
    public final void trackInteractType() {
        String type = this.dialogBean.getType();
        int hashCode = type.hashCode();
        if (hashCode != -1268958287) {
            if (hashCode != -980226692) {
                if (hashCode != 3172656) {
                    if (hashCode == 109400031 && type.equals("share")) {
                    }
                } else if (type.equals("gift")) {
                }
            } else if (type.equals("praise")) {
                GiftTracker.INSTANCE.trackPraiseExposure(this.roomId, this.telrorioUserId);
            }
        } else if (type.equals("follow")) {
            GiftTracker.INSTANCE.trackFollowExposure(this.roomId, this.telrorioUserId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ((AvatarView) findViewById(R.id.avatarView)).setAvatar(((AvatarView) findViewById(R.id.avatarView)).createImageInfo(this.dialogBean.getUser().getAvatar()));
        TextView textView = (TextView) findViewById(R.id.titleView);
        TextParser textParser = TextParser.INSTANCE;
        Context context = getContext();
        // Title and subtitle go through TextParser with the dialog's context rather than being set
        // as raw strings.
        textView.setText(textParser.parse(context, this.dialogBean.getTitle()));
        AlphaTextView alphaTextView = (AlphaTextView) findViewById(R.id.subTitleView);
        // The subtitle is capped at two lines before its text is set.
        alphaTextView.setMaxLines(2);
        AlphaTextView subTitleView = (AlphaTextView) findViewById(R.id.subTitleView);
        TextParser subTitleParser = TextParser.INSTANCE;
        Context subTitleContext = getContext();
        subTitleView.setText(subTitleParser.parse(subTitleContext, this.dialogBean.getSubTitle()));
        AlphaImActionButtonBean actionButton = this.dialogBean.getActionButton();
        // The button is hidden when there is no action button or its text is null or empty; for
        // example text "" hides it, and text "Go" shows a button labelled Go.
        if ((actionButton != null ? actionButton.getText() : null) == null || actionButton.getText().length() == 0) {
            TextView hiddenConfirmBtn = (TextView) findViewById(R.id.confirmBtn);
            ViewAnimUtils.setVisible$default(hiddenConfirmBtn, false, 0L, 3, null);
        } else {
            TextView confirmBtn = (TextView) findViewById(R.id.confirmBtn);
            AlphaImActionButtonBean currentActionButton = this.dialogBean.getActionButton();
            String buttonText = currentActionButton != null ? currentActionButton.getText() : null;
            // The action button is read again here, and a null text becomes an empty label.
            confirmBtn.setText(buttonText != null ? buttonText : "");
        }
        ((TextView) findViewById(R.id.confirmBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is read at click time, and a missing button or action becomes an
                // empty string; a Java string switch needs a non-null value, and the empty string
                // falls to default and does nothing.
                AlphaImActionButtonBean actionButton = dialogBean.getActionButton();
                String action = actionButton != null ? actionButton.getAction() : null;
                if (action == null) {
                    action = "";
                }
                switch (action) {
                    case "group_up_level": {
                        // Only a source type of exactly "gift" reroutes to the gift callback; null
                        // extra info or any other source type runs the level-up callback.
                        ActionButtonExtraBean extraInfo = actionButton != null ? actionButton.getExtraInfo() : null;
                        String sourceType = extraInfo != null ? extraInfo.getSourceType() : null;
                        if ("gift".equals(sourceType)) {
                            Function2<Long, Integer, Unit> giftListener = getGiftListener();
                            if (giftListener != null) {
                                // Extra info is fetched again here; it cannot be null at this
                                // point because its source type just matched "gift".
                                giftListener.invoke(actionButton.getExtraInfo().getSourceId(), 2);
                            }
                        } else {
                            Function0<Unit> groupUpLevelListener = getGroupUpLevelListener();
                            if (groupUpLevelListener != null) {
                                groupUpLevelListener.invoke();
                            }
                        }
                        break;
                    }
                    case "follow": {
                        Function0<Unit> followListener = getFollowListener();
                        if (followListener != null) {
                            followListener.invoke();
                        }
                        // The follow click is tracked whether or not a follow listener is set; the
                        // other actions send no click tracking from this handler.
                        GiftTracker.INSTANCE.trackFollowClick(roomId, telrorioUserId);
                        break;
                    }
                    case "praise": {
                        Function0<Unit> praiseListener = getPraiseListener();
                        if (praiseListener != null) {
                            praiseListener.invoke();
                        }
                        break;
                    }
                    case "gift": {
                        Function2<Long, Integer, Unit> giftListener = getGiftListener();
                        if (giftListener != null) {
                            // A plain gift action passes no source id.
                            giftListener.invoke(null, 1);
                        }
                        break;
                    }
                    case "share": {
                        Function0<Unit> shareListener = getShareListener();
                        if (shareListener != null) {
                            shareListener.invoke();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // A duration of zero or less leaves the dialog up until something else dismisses it.
        // Otherwise the value is multiplied into milliseconds for postDelayed; for example 5 gives
        // a 5000 ms delay.
        if (this.dialogBean.getShowDuration() > 0) {
            ((AvatarView) findViewById(R.id.avatarView)).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, this.dialogBean.getShowDuration() * 1000);
        }
        // Exposure is tracked once per onCreate, after all views are filled.
        trackInteractType();
    }
}
