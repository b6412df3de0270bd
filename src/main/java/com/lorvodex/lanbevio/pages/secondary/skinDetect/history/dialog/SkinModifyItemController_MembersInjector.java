/*
 * Dagger members injector for SkinModifyItemController. It holds one provider for each of the
 * presenter, activity, dialog, confirm callback and item. injectMembers attaches the presenter
 * through PresenterInjector, then assigns the four fields using static helpers that the component
 * also calls directly. The helpers write the public fields, not the setters.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.MembersInjector;

import io.reactivex.Observer;

public final class SkinModifyItemController_MembersInjector implements MembersInjector<SkinModifyItemController> {
    public final Provider<XhsActivity> activityProvider;
    public final Provider<Observer<SkinModifyItem>> confirmCallbackProvider;
    public final Provider<SkinModifyItemDialog> dialogProvider;
    public final Provider<SkinModifyItem> modifyItemProvider;
    public final Provider<SkinModifyItemPresenter> presenterProvider;

    /**
     * The providers are taken in the order presenter, activity, dialog, callback, item. create
     * must pass them in that same order, because a swap between providers of the same type would
     * not be caught by the compiler.
     */
    public SkinModifyItemController_MembersInjector(Provider<SkinModifyItemPresenter> provider, Provider<XhsActivity> provider2, Provider<SkinModifyItemDialog> provider3, Provider<Observer<SkinModifyItem>> provider4, Provider<SkinModifyItem> provider5) {
        this.presenterProvider = provider;
        this.activityProvider = provider2;
        this.dialogProvider = provider3;
        this.confirmCallbackProvider = provider4;
        this.modifyItemProvider = provider5;
    }

    public static MembersInjector<SkinModifyItemController> create(Provider<SkinModifyItemPresenter> provider, Provider<XhsActivity> provider2, Provider<SkinModifyItemDialog> provider3, Provider<Observer<SkinModifyItem>> provider4, Provider<SkinModifyItem> provider5) {
        return new SkinModifyItemController_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The presenter is attached before any field is set. If a provider does not memoize, each call
     * here can create new objects, so two controllers injected this way would get separate
     * instances.
     */
    @Override
    public void injectMembers(SkinModifyItemController skinModifyItemController) {
        PresenterInjector.inject(skinModifyItemController, this.presenterProvider.get());
        injectActivity(skinModifyItemController, this.activityProvider.get());
        injectDialog(skinModifyItemController, this.dialogProvider.get());
        injectConfirmCallback(skinModifyItemController, this.confirmCallbackProvider.get());
        injectModifyItem(skinModifyItemController, this.modifyItemProvider.get());
    }

    /**
     * This writes the field directly and skips setActivity's null check. A null is kept out only
     * because the factories reject null results.
     */
    public static void injectActivity(SkinModifyItemController skinModifyItemController, XhsActivity xhsActivity) {
        skinModifyItemController.activity = xhsActivity;
    }

    /**
     * This is a direct field write, so it skips the null check in setDialog.
     */
    public static void injectDialog(SkinModifyItemController skinModifyItemController, SkinModifyItemDialog skinModifyItemDialog) {
        skinModifyItemController.dialog = skinModifyItemDialog;
    }

    /**
     * This sets the Observer that the use-button click pushes the edited item to.
     */
    public static void injectConfirmCallback(SkinModifyItemController skinModifyItemController, Observer<SkinModifyItem> confirmCallback) {
        skinModifyItemController.confirmCallback = confirmCallback;
    }

    /**
     * This assigns the item that onAttach requires. If the item is never set, onAttach throws
     * instead of binding the click streams.
     */
    public static void injectModifyItem(SkinModifyItemController skinModifyItemController, SkinModifyItem skinModifyItem) {
        skinModifyItemController.modifyItem = skinModifyItem;
    }
}
