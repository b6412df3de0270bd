/*
 * Dagger factory for the read side of the toolbar click subject. ToolbarComponentImpl injects its
 * result into ToolbarController as toolbarClickActionObservable, where clicks are dispatched; as a
 * PublishSubject it delivers only clicks made after subscription.
 */
package app.search.toolbar;

import lanbevio.toolbar.ToolbarClickAction;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarClickObservableProvider implements Factory<Observable<ToolbarClickAction>> {
    public final ToolbarBuilder.ToolbarView view;

    public ToolbarClickObservableProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    public static ToolbarClickObservableProvider create(ToolbarBuilder.ToolbarView view) {
        return new ToolbarClickObservableProvider(view);
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#toolbarClickObservable()}.
     */
    public static Observable<ToolbarClickAction> provideToolbarClickObservable(ToolbarBuilder.ToolbarView instance) {
        // Throws NullPointerException with this message if the accessor yields null.
        return Preconditions.checkNotNull(instance.toolbarClickObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<ToolbarClickAction> get() {
        return provideToolbarClickObservable(view);
    }
}
