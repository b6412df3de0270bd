/*
 * Dagger factory that supplies the SkinModifyItemDialog, obtained from the module's provideDialog,
 * and refuses null.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinModifyItemBuilder_Module_ProvideDialogFactory implements Factory<SkinModifyItemDialog> {
    public final SkinModifyItemBuilder.Module module;

    public SkinModifyItemBuilder_Module_ProvideDialogFactory(SkinModifyItemBuilder.Module moduleVar) {
        this.module = moduleVar;
    }

    /**
     * The factory caches nothing, so each get asks the module for a dialog again. The component's
     * DoubleCheck wrapper is what makes one dialog shared.
     */
    @Override
    public SkinModifyItemDialog get() {
        return provideDialog(this.module);
    }

    public static SkinModifyItemBuilder_Module_ProvideDialogFactory create(SkinModifyItemBuilder.Module moduleVar) {
        return new SkinModifyItemBuilder_Module_ProvideDialogFactory(moduleVar);
    }

    /**
     * A null dialog from the module throws NullPointerException with the message below.
     */
    public static SkinModifyItemDialog provideDialog(SkinModifyItemBuilder.Module moduleVar) {
        SkinModifyItemDialog provideDialog = moduleVar.provideDialog();
        Preconditions.checkNotNull(provideDialog, "Cannot return null from a non-@Nullable @Provides method");
        return provideDialog;
    }
}
