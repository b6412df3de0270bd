/*
 * Runs a bottom sheet for editing a name, driven by a NameEditPresenter that Factory.create builds
 * from the starting name. The presenter is attached in onCreate with the saved-state bundle and
 * detached in onDetachedFromWindow; without the factory the presenter stays null and both hooks
 * skip it. dismiss schedules a delayed keyboard hide and then dismisses the dialog at once.
 */
package com.lorvodex.alpha.fans.dialog.nameedit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lorvodex.alpha.base.AlphaBaseCustomBottomDialog;

import app.alpha.lifecycle.DialogPresenter;
import alpha.cyvalia.nameedit.NameEditPresenter;
import utils.core.DelayedTaskRunner;
import lib.common.utils.keyboard.KeyboardUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaCyvaLiaNameEditDialog extends AlphaBaseCustomBottomDialog {
    public static final Factory factory = new Factory(null);
    public NameEditPresenter presenter;

    public static final void setPresenter(AlphaCyvaLiaNameEditDialog dialog, NameEditPresenter presenter) {
        dialog.presenter = presenter;
    }

    public AlphaCyvaLiaNameEditDialog(Context context) {
        super(context, false, false, 6, null);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Both context and name are null-checked before the presenter is built from the name.
         */
        public final AlphaCyvaLiaNameEditDialog create(Context context, String name) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(name, "name");
            AlphaCyvaLiaNameEditDialog alphaCyvaLiaNameEditDialog = new AlphaCyvaLiaNameEditDialog(context);
            AlphaCyvaLiaNameEditDialog.setPresenter(alphaCyvaLiaNameEditDialog, new NameEditPresenter(alphaCyvaLiaNameEditDialog, name));
            return alphaCyvaLiaNameEditDialog;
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
    public void dismiss() {
        // Hide the soft keyboard of the focused view after a short delay
        DelayedTaskRunner.runDelayed(200L, new Runnable() {
            @Override
            public final void run() {
                // Runs 200 ms after dismiss was called; the window and its focused view are read
                // at that moment, and if either is null nothing is hidden.
                Window window = AlphaCyvaLiaNameEditDialog.this.getWindow();
                if (window != null) {
                    View currentFocus = window.getCurrentFocus();
                    if (currentFocus != null) {
                        KeyboardUtils.hideSoftInput(currentFocus);
                    }
                }
            }
        });
        // Does not wait for the delayed task, so the dialog closes first and the keyboard is
        // hidden afterwards.
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the dialog was not made through the factory.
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
}
