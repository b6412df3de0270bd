/*
 * Dagger factory for the read side of the button state BehaviorSubject, which the component
 * returns from toolbarIconState(). A subscriber gets the most recent state the controller posted,
 * such as the titled state, even when it subscribes after the post.
 */
package app.search.toolbar;

import lanbevio.toolbar.ToolbarUIState;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarIconStateProvider implements Factory<Observable<ToolbarUIState>> {
    public final ToolbarBuilder.ToolbarView view;

    public ToolbarIconStateProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#btnStateObservable()}.
     */
    public static Observable<ToolbarUIState> provideToolbarIconState(ToolbarBuilder.ToolbarView instance) {
        // A null observable throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.btnStateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ToolbarIconStateProvider create(ToolbarBuilder.ToolbarView view) {
        return new ToolbarIconStateProvider(view);
    }

    @Override
    public Observable<ToolbarUIState> get() {
        return provideToolbarIconState(this.view);
    }
}
