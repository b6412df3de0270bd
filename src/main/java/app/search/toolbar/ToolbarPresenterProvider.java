/*
 * Dagger factory for the controller's presenter, taken from ToolbarView.presenter(). That method
 * returns a new BasePresenter on each call, so get() does too; ToolbarComponentImpl wraps this
 * factory in DoubleCheck to keep a single instance.
 */
package app.search.toolbar;

import framework.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarPresenterProvider implements Factory<BasePresenter> {
    public final ToolbarBuilder.ToolbarView view;

    public ToolbarPresenterProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    public static ToolbarPresenterProvider create(ToolbarBuilder.ToolbarView view) {
        return new ToolbarPresenterProvider(view);
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#presenter()}.
     */
    public static BasePresenter provideToolbarPresenter(ToolbarBuilder.ToolbarView instance) {
        // Rejects a null presenter with NullPointerException.
        return Preconditions.checkNotNull(instance.presenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BasePresenter get() {
        return provideToolbarPresenter(view);
    }
}
