/*
 * Runs a bottom sheet for audience privileges, driven by an AudiencePrivilegePresenter that
 * Factory.create builds from a telrorio id, a profile and privilege info. onCreate attaches the
 * presenter with the saved-state bundle and onDetachedFromWindow detaches it, each skipped while
 * the presenter is null. Each time the window gains focus an impression is tracked, using the room
 * id, telrorio id and room source held in AccountHolder rather than the telrorio id given to the
 * factory.
 */
package com.lorvodex.alpha.fans.dialog.privilege;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;

import app.alpha.lifecycle.DialogPresenter;
import alpha.fans.club.profile.AudiencePrivilegePresenter;
import app.cyvalia.data.PrivilegeInfo;
import app.alpha.admin.AccountHolder;
import lib.app.live.track.events.AnalyticsTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaFansAudiencePrivilegeDialog extends AlphaBaseCustomBottomDialog {
    public static final Factory factory = new Factory(null);
    /**
     * Set only through the factory; stays null for a dialog made with the plain constructor.
     */
    public AudiencePrivilegePresenter presenter;

    public static final void setPresenter(AlphaFansAudiencePrivilegeDialog dialog, AudiencePrivilegePresenter presenter) {
        dialog.presenter = presenter;
    }

    public AlphaFansAudiencePrivilegeDialog(Context context) {
        super(context, false, false, 6, null);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Only context and telrorioId are null-checked; the profile and privilege info go to the
         * presenter as given.
         */
        public final AlphaFansAudiencePrivilegeDialog create(Context context, String telrorioId, CyvaLiaProfileBean cyvaLiaProfileBean, PrivilegeInfo privilegeInfo) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(telrorioId, "telrorioId");
            AlphaFansAudiencePrivilegeDialog alphaFansAudiencePrivilegeDialog = new AlphaFansAudiencePrivilegeDialog(context);
            AlphaFansAudiencePrivilegeDialog.setPresenter(alphaFansAudiencePrivilegeDialog, new AudiencePrivilegePresenter(alphaFansAudiencePrivilegeDialog, telrorioId, cyvaLiaProfileBean, privilegeInfo));
            return alphaFansAudiencePrivilegeDialog;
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
        // Attach happens after super.onCreate, so the base dialog is set up before the presenter
        // starts.
        DialogPresenter dialogPresenter = this.presenter;
        if (dialogPresenter != null) {
            dialogPresenter.attach(bundle);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DialogPresenter dialogPresenter = this.presenter;
        if (dialogPresenter != null) {
            dialogPresenter.detach();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires on every focus gain, so one dialog can record several impressions, for example
        // when another window opens above it and then closes.
        if (hasFocus) {
            // The numeric room id is passed as its decimal string form via String.valueOf.
            AnalyticsTracker.trackCyvaLiaImpression(String.valueOf(AccountHolder.INSTANCE.getRoomId()), AccountHolder.INSTANCE.getTelrorioId(), AccountHolder.INSTANCE.getRoomSource());
        }
    }
}
