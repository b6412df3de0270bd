/*
 * Bottom-sheet dialog that keeps the activity, the SkinModifyItem being edited and an observer for
 * the confirmed result. When the framework asks for its view linker, it hands all three, plus the
 * dialog itself, to a new SkinModifyItemBuilder.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SkinModifyItemDialog extends XhsBottomSheetDialog {
    public final XhsActivity context;
    public final SkinModifyItem modifyItem;
    public final Observer<SkinModifyItem> confirmCallback;

    public SkinModifyItemDialog(XhsActivity context, SkinModifyItem modifyItem, Observer<SkinModifyItem> confirmCallback) {
        super(context, 0, 2, null);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(modifyItem, "modifyItem");
        Intrinsics.checkParameterIsNotNull(confirmCallback, "confirmCallback");
        this.context = context;
        this.modifyItem = modifyItem;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        // The dialog passes itself as the last argument, so the parts the builder creates get a
        // reference to this dialog as well as to the item and the callback.
        return new SkinModifyItemBuilder().build(parentViewGroup, context, modifyItem, confirmCallback, this);
    }
}
