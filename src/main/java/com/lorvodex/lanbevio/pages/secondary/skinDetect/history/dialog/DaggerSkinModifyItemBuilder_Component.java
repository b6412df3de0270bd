/*
 * Dagger component that gets SkinModifyItemController's dependencies from one
 * SkinModifyItemBuilder.Module and writes them into the controller. The Builder must be given the
 * module before build. The constructor wraps each module factory in a memoizing provider. inject
 * then hands the presenter to PresenterInjector and sets the activity, dialog, confirm callback
 * and item fields. Because the providers memoize, every controller injected by the same component
 * instance shares the same five objects.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observer;

public final class DaggerSkinModifyItemBuilder_Component implements SkinModifyItemBuilder.Component {
    public Provider<Observer<SkinModifyItem>> callbackProvider;
    public Provider<SkinModifyItemPresenter> presenterProvider;
    public Provider<XhsActivity> provideContextProvider;
    public Provider<SkinModifyItemDialog> provideDialogProvider;
    public Provider<SkinModifyItem> provideModifyItemProvider;

    /**
     * The builder collects the one required module. build fails with checkBuilderRequirement's
     * exception if module was never set.
     */
    public static final class Builder {
        public SkinModifyItemBuilder.Module module;

        private Builder() {
        }

        public Builder module(SkinModifyItemBuilder.Module moduleVar) {
            // A null module is rejected right away, so build never sees a half-set builder because
            // of a null argument.
            Preconditions.checkNotNull(moduleVar);
            this.module = moduleVar;
            return this;
        }

        public SkinModifyItemBuilder.Component build() {
            Preconditions.checkBuilderRequirement(this.module, SkinModifyItemBuilder.Module.class);
            return new DaggerSkinModifyItemBuilder_Component(this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerSkinModifyItemBuilder_Component(SkinModifyItemBuilder.Module moduleVar) {
        initialize(moduleVar);
    }

    /**
     * DoubleCheck.provider calls the module method on the first get and returns that same instance
     * on every later get. Nothing is created here; each dependency is built lazily during the
     * first inject.
     */
    private void initialize(SkinModifyItemBuilder.Module moduleVar) {
        this.presenterProvider = DoubleCheck.provider(SkinModifyItemBuilder_Module_PresenterFactory.create(moduleVar));
        this.provideContextProvider = DoubleCheck.provider(SkinModifyItemBuilder_Module_ProvideContextFactory.create(moduleVar));
        this.provideDialogProvider = DoubleCheck.provider(SkinModifyItemBuilder_Module_ProvideDialogFactory.create(moduleVar));
        this.callbackProvider = DoubleCheck.provider(SkinModifyItemBuilder_Module_CallbackFactory.create(moduleVar));
        this.provideModifyItemProvider = DoubleCheck.provider(SkinModifyItemBuilder_Module_ProvideModifyItemFactory.create(moduleVar));
    }

    /**
     * The presenter is attached first, then the four fields. A module method that returns null
     * makes its factory throw on the first get, partway through this sequence.
     */
    private SkinModifyItemController injectSkinModifyItemController(SkinModifyItemController skinModifyItemController) {
        PresenterInjector.inject(skinModifyItemController, this.presenterProvider.get());
        SkinModifyItemController_MembersInjector.injectActivity(skinModifyItemController, this.provideContextProvider.get());
        SkinModifyItemController_MembersInjector.injectDialog(skinModifyItemController, this.provideDialogProvider.get());
        SkinModifyItemController_MembersInjector.injectConfirmCallback(skinModifyItemController, this.callbackProvider.get());
        SkinModifyItemController_MembersInjector.injectModifyItem(skinModifyItemController, this.provideModifyItemProvider.get());
        return skinModifyItemController;
    }

    /**
     * This is the only public injection entry. It discards the controller that the private helper
     * returns.
     */
    @Override
    public void inject(SkinModifyItemController skinModifyItemController) {
        injectSkinModifyItemController(skinModifyItemController);
    }
}
