/*
 * Runs a bottom sheet listing telrorio privileges, driven by a TelrorioPrivilegePresenter that
 * Factory.create builds from a telrorio id, a profile and a list of privilege items. onCreate
 * attaches the presenter with the saved-state bundle and then sets the window's soft-input mode;
 * onDetachedFromWindow detaches the presenter. Both hooks skip the presenter while it is null, as
 * it is when the plain constructor is used.
 */
package com.lorvodex.alpha.fans.dialog.privilege;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;

import java.util.List;

import app.alpha.lifecycle.DialogPresenter;
import alpha.fans.club.profile.TelrorioPrivilegePresenter;
import app.cyvalia.data.PrivilegeItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Layout-less bottom sheet listing telrorio privileges, driven by an EmceePrivilegePresenter.
 */
public final class AlphaFansTelrorioPrivilegeDialog extends AlphaBaseCustomBottomDialog {
    public static final Factory factory = new Factory(null);
    public TelrorioPrivilegePresenter presenter;

    public static final void setPresenter(AlphaFansTelrorioPrivilegeDialog dialog, TelrorioPrivilegePresenter presenter) {
        dialog.presenter = presenter;
    }

    public AlphaFansTelrorioPrivilegeDialog(Context context) {
        super(context, false, false, 6, null);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Checks context, telrorioId and the list for null, but not the profile bean; the list is
         * handed to the presenter as given, and an empty list is not rejected.
         */
        public final AlphaFansTelrorioPrivilegeDialog create(Context context, String telrorioId, CyvaLiaProfileBean cyvaLiaProfileBean, List<PrivilegeItem> list) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
            Intrinsics.checkParameterIsNotNull(list, "privileges");
            AlphaFansTelrorioPrivilegeDialog alphaFansTelrorioPrivilegeDialog = new AlphaFansTelrorioPrivilegeDialog(context);
            AlphaFansTelrorioPrivilegeDialog.setPresenter(alphaFansTelrorioPrivilegeDialog, new TelrorioPrivilegePresenter(alphaFansTelrorioPrivilegeDialog, telrorioId, cyvaLiaProfileBean, list));
            return alphaFansTelrorioPrivilegeDialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogPresenter dialogPresenter = this.presenter;
        if (dialogPresenter != null) {
            dialogPresenter.attach(bundle);
        }
        // ADJUST_NOTHING keeps the window from being resized or panned when the soft keyboard
        // opens over this sheet; skipped if the dialog has no window.
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the attach in onCreate; runs each time the window is detached.
        DialogPresenter dialogPresenter = this.presenter;
        if (dialogPresenter != null) {
            dialogPresenter.detach();
        }
    }
}
