/*
 * Dagger factory that gets the toolbar presenter from the ToolbarScope module on every get call.
 * PageToolbarDaggerComponent wraps it in DoubleCheck, so the module is asked only once per
 * component.
 */
package lanbevio.toolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagePresenterProvider implements Factory<PageToolbarPresenter> {
    public final ToolbarBuilder.ToolbarScope module;

    public PagePresenterProvider(ToolbarBuilder.ToolbarScope module) {
        this.module = module;
    }

    public static PagePresenterProvider create(ToolbarBuilder.ToolbarScope module) {
        return new PagePresenterProvider(module);
    }

    public static PageToolbarPresenter providePresenter(ToolbarBuilder.ToolbarScope module) {
        // A null presenter from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PageToolbarPresenter get() {
        return providePresenter(module);
    }
}
