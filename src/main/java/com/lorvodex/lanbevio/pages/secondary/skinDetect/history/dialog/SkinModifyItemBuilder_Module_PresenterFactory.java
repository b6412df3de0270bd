/*
 * Dagger factory that gets the SkinModifyItemPresenter from the module's presenter method and
 * refuses a null result.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinModifyItemBuilder_Module_PresenterFactory implements Factory<SkinModifyItemPresenter> {
    public final SkinModifyItemBuilder.Module module;

    public SkinModifyItemBuilder_Module_PresenterFactory(SkinModifyItemBuilder.Module moduleVar) {
        this.module = moduleVar;
    }

    /**
     * There is no caching here. Every get calls module.presenter() again, and single-instance
     * behaviour comes only from an outer DoubleCheck wrapper.
     */
    @Override
    public SkinModifyItemPresenter get() {
        return presenter(this.module);
    }

    public static SkinModifyItemBuilder_Module_PresenterFactory create(SkinModifyItemBuilder.Module moduleVar) {
        return new SkinModifyItemBuilder_Module_PresenterFactory(moduleVar);
    }

    /**
     * The static form lets generated code obtain the presenter without a factory instance. A null
     * from the module throws NullPointerException.
     */
    public static SkinModifyItemPresenter presenter(SkinModifyItemBuilder.Module moduleVar) {
        SkinModifyItemPresenter presenter = moduleVar.presenter();
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
