/*
 * Dagger factory for the write side of the toolbar click subject. The component returns it from
 * toolbarClickObserver() for the action bar child, so every click pushed there is delivered to the
 * controller's click subscription.
 */
package app.search.toolbar;

import lanbevio.toolbar.ToolbarClickAction;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarClickObserverProvider implements Factory<Observer<ToolbarClickAction>> {
    public final ToolbarBuilder.ToolbarView view;

    public ToolbarClickObserverProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    public static ToolbarClickObserverProvider create(ToolbarBuilder.ToolbarView view) {
        return new ToolbarClickObserverProvider(view);
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#toolbarClickObserver()}.
     */
    public static Observer<ToolbarClickAction> provideToolbarClickObserver(ToolbarBuilder.ToolbarView instance) {
        // A null observer is rejected with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.toolbarClickObserver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<ToolbarClickAction> get() {
        return provideToolbarClickObserver(view);
    }
}
