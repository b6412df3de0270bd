/*
 * Dagger factory that supplies the Observer used as the dialog's confirm callback, taken from the
 * module's callback method. Memoization, if any, is left to whoever wraps this factory.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class SkinModifyItemBuilder_Module_CallbackFactory implements Factory<Observer<SkinModifyItem>> {
    public final SkinModifyItemBuilder.Module module;

    public SkinModifyItemBuilder_Module_CallbackFactory(SkinModifyItemBuilder.Module moduleVar) {
        this.module = moduleVar;
    }

    /**
     * Each call goes back to the module. The factory itself caches nothing, so repeated get calls
     * return whatever the module returns each time.
     */
    @Override
    public Observer<SkinModifyItem> get() {
        return callback(this.module);
    }

    public static SkinModifyItemBuilder_Module_CallbackFactory create(SkinModifyItemBuilder.Module moduleVar) {
        return new SkinModifyItemBuilder_Module_CallbackFactory(moduleVar);
    }

    /**
     * A null from the module is turned into a NullPointerException carrying the message below,
     * instead of being returned.
     */
    public static Observer<SkinModifyItem> callback(SkinModifyItemBuilder.Module moduleVar) {
        Observer<SkinModifyItem> callback = moduleVar.callback();
        Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
        return callback;
    }
}
