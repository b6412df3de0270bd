/*
 * Hosts a linker tree in a bottom sheet. onCreate builds the root into a fresh FrameLayout, makes
 * it the sheet's content and attaches it, and dismiss detaches it after the sheet closes.
 */
package com.lorvodex.foundation.framework.v2.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A bottom sheet built from a linker tree, as {@link com.lorvodex.foundation.framework.v2.XhsActivity}
 * is for a screen: {@link #createLinker} builds the sheet's part, whose view becomes the sheet's
 * content; it is attached when the sheet is created and detached when the sheet is dismissed.
 */
public abstract class XhsBottomSheetDialog extends BottomSheetDialog {
    private ViewLinker<?, ?, ?, ?> linker;

    public XhsBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Kotlin's default-argument form: bit 2 of mask leaves theme at its default (0). */
    public XhsBottomSheetDialog(Context context, int theme, int mask, DefaultConstructorMarker marker) {
        // Example: a call with theme 5 and mask 2 still reaches the two-argument constructor with
        // theme 0.
        this(context, (mask & 2) != 0 ? 0 : theme);
    }

    public abstract ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup);

    public ViewLinker<?, ?, ?, ?> getLinker() {
        return linker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout parent = new FrameLayout(getContext());
        linker = createLinker(parent);
        if (linker != null) {
            View view = linker.getView();
            // A view that createLinker left without a parent becomes the content itself; otherwise
            // it was placed into parent, so the FrameLayout is used instead.
            setContentView(view.getParent() == null ? view : parent);
            linker.dispatchAttach(savedInstanceState);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (linker != null) {
            // A second dismiss reaches dispatchDetach again, which returns at once because the
            // linker is no longer attached.
            linker.dispatchDetach();
        }
    }
}
