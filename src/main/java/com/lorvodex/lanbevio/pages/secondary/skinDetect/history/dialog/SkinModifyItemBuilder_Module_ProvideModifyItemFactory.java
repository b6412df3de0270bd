/*
 * Dagger factory that supplies the SkinModifyItem the dialog edits, taken from the module's
 * provideModifyItem. A null result throws instead of reaching the controller.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinModifyItemBuilder_Module_ProvideModifyItemFactory implements Factory<SkinModifyItem> {
    public final SkinModifyItemBuilder.Module module;

    public SkinModifyItemBuilder_Module_ProvideModifyItemFactory(SkinModifyItemBuilder.Module moduleVar) {
        this.module = moduleVar;
    }

    /**
     * Every get delegates to the module. Whether the same item object is handed out each time
     * depends on the module or an outer memoizing wrapper.
     */
    @Override
    public SkinModifyItem get() {
        return provideModifyItem(this.module);
    }

    public static SkinModifyItemBuilder_Module_ProvideModifyItemFactory create(SkinModifyItemBuilder.Module moduleVar) {
        return new SkinModifyItemBuilder_Module_ProvideModifyItemFactory(moduleVar);
    }

    /**
     * After the null check the module's object is returned as is. The controller therefore edits
     * the exact instance the module supplies.
     */
    public static SkinModifyItem provideModifyItem(SkinModifyItemBuilder.Module moduleVar) {
        SkinModifyItem provideModifyItem = moduleVar.provideModifyItem();
        Preconditions.checkNotNull(provideModifyItem, "Cannot return null from a non-@Nullable @Provides method");
        return provideModifyItem;
    }
}
