/*
 * Dagger factory that supplies the XhsActivity, taken from the module's provideContext, and turns
 * a null result into a NullPointerException.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinModifyItemBuilder_Module_ProvideContextFactory implements Factory<XhsActivity> {
    public final SkinModifyItemBuilder.Module module;

    public SkinModifyItemBuilder_Module_ProvideContextFactory(SkinModifyItemBuilder.Module moduleVar) {
        this.module = moduleVar;
    }

    /**
     * Each get calls the module again. Reuse of one activity depends on the component wrapping
     * this factory in DoubleCheck.
     */
    @Override
    public XhsActivity get() {
        return provideContext(this.module);
    }

    public static SkinModifyItemBuilder_Module_ProvideContextFactory create(SkinModifyItemBuilder.Module moduleVar) {
        return new SkinModifyItemBuilder_Module_ProvideContextFactory(moduleVar);
    }

    /**
     * This static helper does the actual work for get. The activity returned by the module is
     * passed through unchanged once it is known to be non-null.
     */
    public static XhsActivity provideContext(SkinModifyItemBuilder.Module moduleVar) {
        XhsActivity provideContext = moduleVar.provideContext();
        Preconditions.checkNotNull(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return provideContext;
    }
}
