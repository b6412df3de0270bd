/*
 * Added in onStart and removed in onDismiss.
 */
package com.lorvodex.alpha.base;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.presenter.DialogManager;

/**
 * A live dialog fragment: registered with DialogManager while it shows, so that the room can close
 * it with the others.
 */
public abstract class AlphaBaseDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment returns to the foreground, so the same
        // fragment may be added more than once.
        DialogManager.INSTANCE.addDialog(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogManager.INSTANCE.removeDialog(this);
    }
}
