/*
 * Shows a centered alert dialog built from an IM alert payload, with an optional icon, a title, a
 * message and up to two buttons. initView fills in or hides views depending on which parts of the
 * payload are present. initData makes both buttons simply dismiss the dialog. Outside taps are
 * ignored, and the content behind the dialog is dimmed.
 */
package com.lorvodex.alpha.audience;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomCenterDialog;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImActionButtonBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean;
import com.lorvodex.widgets.XYImageView;

import app.core.alpha.utils.ViewAnimUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 提示弹窗
 */
public final class AlphaMakeAdminDialog extends AlphaBaseCustomCenterDialog {
    /**
     * Read when initView fills the views; the texts and visibility are set from it once.
     */
    public final AlphaImAlertDialogBean dialogBean;

    public AlphaMakeAdminDialog(@NotNull Context context, @NotNull AlphaImAlertDialogBean dialogBean) {
        super(context, false, false, 6, null);
        this.dialogBean = dialogBean;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.alpha_dialog_make_admin;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView() {
        Window window = getWindow();
        if (window != null) {
            // Window dim amount runs from 0 for no dimming to 1 for fully dark, so 0.6 darkens the
            // content behind the dialog well past half.
            window.setDimAmount(0.6f);
        }
        setCanceledOnTouchOutside(false);
        // An empty icon URL hides the image view instead of loading anything; any non-empty string
        // is passed to setImageURI.
        if (this.dialogBean.getIconUrl().length() > 0) {
            ((XYImageView) findViewById(R.id.tipImageView)).setImageURI(this.dialogBean.getIconUrl());
        } else {
            XYImageView tipImageView = (XYImageView) findViewById(R.id.tipImageView);
            ViewAnimUtils.setVisible$default(tipImageView, false, 0L, 3, null);
        }
        TextView textView = (TextView) findViewById(R.id.titleView);
        textView.setText(this.dialogBean.getTitle());
        TextView msgView = (TextView) findViewById(R.id.msgView);
        msgView.setText(this.dialogBean.getMsg());
        AlphaImActionButtonBean rejectBtn = this.dialogBean.getRejectBtn();
        if (rejectBtn != null) {
            Button button = (Button) findViewById(R.id.negativeBtn);
            button.setText(rejectBtn.getText());
        } else {
            // With no reject button, the spacer between the buttons is hidden as well, so the pass
            // button stands alone.
            Button negativeBtn = (Button) findViewById(R.id.negativeBtn);
            ViewAnimUtils.setVisible$default(negativeBtn, false, 0L, 3, null);
            Space space = (Space) findViewById(R.id.space);
            ViewAnimUtils.setVisible$default(space, false, 0L, 3, null);
        }
        AlphaImActionButtonBean passBtn = this.dialogBean.getPassBtn();
        if (passBtn != null) {
            Button positiveBtn = (Button) findViewById(R.id.positiveBtn);
            positiveBtn.setText(passBtn.getText());
        } else {
            Button hiddenPositiveBtn = (Button) findViewById(R.id.positiveBtn);
            ViewAnimUtils.setVisible$default(hiddenPositiveBtn, false, 0L, 3, null);
        }
        // When both buttons are absent, the whole button row is hidden, leaving only the icon,
        // title and message.
        if (this.dialogBean.getRejectBtn() == null && this.dialogBean.getPassBtn() == null) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.btnLayout);
            ViewAnimUtils.setVisible$default(linearLayout, false, 0L, 3, null);
        }
    }

    @Override
    public void initData() {
        ((Button) findViewById(R.id.negativeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((Button) findViewById(R.id.positiveBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
