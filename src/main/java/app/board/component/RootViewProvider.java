/*
 * Supplies the ViewGroup that BoardPresenter adds its layout to, read from the module's
 * rootViewGroup() on each get() and cached per component by BoardComponent.
 */
package app.board.component;

import android.view.ViewGroup;

import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootViewProvider implements Factory<ViewGroup> {
    public final PoiCollectSuccessScope module;

    public RootViewProvider(PoiCollectSuccessScope appModule) {
        this.module = appModule;
    }

    public static RootViewProvider create(PoiCollectSuccessScope appModule) {
        RootViewProvider rootViewProvider = new RootViewProvider(appModule);
        return rootViewProvider;
    }

    public static ViewGroup provideRootView(PoiCollectSuccessScope appModule) {
        ViewGroup rootView = appModule.rootViewGroup();
        // A null root view throws a NullPointerException with this message instead of being
        // injected.
        Preconditions.checkNotNull(rootView, "Cannot return null from a non-@Nullable @Provides method");
        return rootView;
    }

    @Override
    public ViewGroup get() {
        return provideRootView(this.module);
    }
}
