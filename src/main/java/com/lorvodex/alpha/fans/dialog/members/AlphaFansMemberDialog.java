/*
 * Runs a bottom sheet whose content is driven by a MemberPresenter. Factory.create builds the
 * dialog and gives it a presenter made from room id, telrorio id, the isTelrorio flag and a
 * profile; onCreate attaches that presenter with the saved-state bundle and onDetachedFromWindow
 * detaches it. A dialog made with the plain constructor has no presenter, and both lifecycle hooks
 * then do nothing.
 */
package com.lorvodex.alpha.fans.dialog.members;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;

import app.alpha.lifecycle.DialogPresenter;
import app.fans.members.dialog.MemberPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaFansMemberDialog extends AlphaBaseCustomBottomDialog {
    /**
     * Shared single factory; callers use it instead of the constructor so the presenter gets set.
     */
    public static final Factory factory = new Factory(null);
    public MemberPresenter presenter;

    public static final void setPresenter(AlphaFansMemberDialog dialog, MemberPresenter presenter) {
        dialog.presenter = presenter;
    }

    public AlphaFansMemberDialog(Context context) {
        super(context, false, false, 6, null);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Only context and telrorioId are null-checked; the profile bean goes to the presenter as
         * given and may be null.
         */
        public final AlphaFansMemberDialog create(Context context, String telrorioId, long roomId, boolean isTelrorio, CyvaLiaProfileBean cyvaLiaProfileBean) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
            AlphaFansMemberDialog alphaFansMemberDialog = new AlphaFansMemberDialog(context);
            AlphaFansMemberDialog.setPresenter(alphaFansMemberDialog, new MemberPresenter(alphaFansMemberDialog, roomId, telrorioId, isTelrorio, cyvaLiaProfileBean));
            return alphaFansMemberDialog;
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
        // Guards the case where the dialog was built without the factory and presenter is still
        // null.
        DialogPresenter dialogPresenter = this.presenter;
        if (dialogPresenter != null) {
            dialogPresenter.attach(bundle);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches on every window detach, matching the attach done in onCreate.
        DialogPresenter dialogPresenter = this.presenter;
        if (dialogPresenter != null) {
            dialogPresenter.detach();
        }
    }
}
