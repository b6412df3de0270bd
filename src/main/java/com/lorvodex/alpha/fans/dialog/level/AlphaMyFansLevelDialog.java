/*
 * Shows a bottom sheet with two pages, a fans level view and a privilege view, and swaps between
 * them. onCreate wires the level view's privilege-entrance click to switchPage(true) and the
 * privilege view's back action to switchPage(false). Each time the window gains focus, an
 * impression is tracked from AccountHolder's room and account data, and the page chosen by
 * openPrivilege is shown again. switchPage looks up both views by id, so it must only run once the
 * dialog's content holds them.
 */
package com.lorvodex.alpha.fans.dialog.level;

import android.content.Context;
import android.os.Bundle;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;
import com.lorvodex.alpha.fans.view.AlphaFansLevelView;
import com.lorvodex.alpha.fans.view.AlphaFansPrivilegeView;

import app.core.alpha.utils.ViewAnimUtils;
import app.alpha.admin.AccountHolder;
import lib.app.live.track.events.AnalyticsTracker;
import app.core.utils.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaMyFansLevelDialog extends AlphaBaseCustomBottomDialog {

    /**
     * When true, the privilege page is the one shown on each focus gain, and the value is handed
     * to the privilege view's updateBackButton.
     */
    public final boolean openPrivilege;

    public AlphaMyFansLevelDialog(Context context, boolean openPrivilege) {
        super(context, false, false, 6, null);
        this.openPrivilege = openPrivilege;
    }

    /**
     * When bit value 2 of mask is set, the given openPrivilege is replaced by false; for example,
     * mask 2 with openPrivilege true builds a dialog that opens on the level page.
     */
    public AlphaMyFansLevelDialog(Context context, boolean openPrivilege, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : openPrivilege);
    }

    public static final void switchPageOf(AlphaMyFansLevelDialog dialog, boolean showPrivilege) {
        dialog.switchPage(showPrivilege);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alpha_dialog_my_fans_level;
    }

    /**
     * Called from onCreate after super.onCreate; both views must already be in the dialog, because
     * findViewById results are cast and used without a null check here.
     */
    public final void setupListeners() {
        ((AlphaFansLevelView) findViewById(R.id.fansLevelView)).setOnPrivilegeEntranceClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AlphaMyFansLevelDialog.switchPageOf(AlphaMyFansLevelDialog.this, true);
                return Unit.INSTANCE;
            }
        });
        ((AlphaFansPrivilegeView) findViewById(R.id.fansPrivilege)).setOnBackListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AlphaMyFansLevelDialog.switchPageOf(AlphaMyFansLevelDialog.this, false);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows or hides the privilege view with showIf, hides the level view at once when the
     * privilege page is wanted, and shows it with an animation otherwise. For example,
     * switchPage(false) hides the privilege view, shows the level view and refreshes it.
     */
    public final void switchPage(boolean showPrivilege) {
        AlphaFansPrivilegeView fansPrivilege = (AlphaFansPrivilegeView) findViewById(R.id.fansPrivilege);
        // Throws if the layout has no view with this id, instead of failing later inside the
        // animation helper.
        Intrinsics.checkExpressionValueIsNotNull(fansPrivilege, "fansPrivilege");
        ViewAnimUtils.showIf(fansPrivilege, showPrivilege, false, 2, null);
        AlphaFansLevelView fansLevelView = (AlphaFansLevelView) findViewById(R.id.fansLevelView);
        Intrinsics.checkExpressionValueIsNotNull(fansLevelView, "fansLevelView");
        if (showPrivilege) {
            ViewUtils.hide(fansLevelView);
        } else {
            ViewAnimUtils.show(fansLevelView, false, 0L, 3, null);
        }
        if (showPrivilege) {
            ((AlphaFansPrivilegeView) findViewById(R.id.fansPrivilege)).updateBackButton(this.openPrivilege);
        } else {
            ((AlphaFansLevelView) findViewById(R.id.fansLevelView)).refresh();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupListeners();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, not only the first, so after focus returns the page resets to
        // the openPrivilege one; with openPrivilege false, a user who had opened privileges is
        // taken back to the level page.
        if (hasFocus) {
            AnalyticsTracker.trackCyvaLiaImpression(String.valueOf(AccountHolder.INSTANCE.getRoomId()), AccountHolder.INSTANCE.getTelrorioId(), AccountHolder.INSTANCE.getRoomSource());
            // Both branches amount to switchPage(openPrivilege).
            if (this.openPrivilege) {
                switchPage(true);
            } else {
                switchPage(false);
            }
        }
    }
}
