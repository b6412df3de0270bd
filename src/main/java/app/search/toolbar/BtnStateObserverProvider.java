/*
 * Dagger factory that exposes the view's BehaviorSubject of ToolbarUIState as an Observer, the
 * write side the controller uses to post toolbar state. ToolbarIconStateProvider hands out the
 * read side of the same subject.
 */
package app.search.toolbar;

import lanbevio.toolbar.ToolbarUIState;

import io.reactivex.Observer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BtnStateObserverProvider implements Factory<Observer<ToolbarUIState>> {
    public final ToolbarBuilder.ToolbarView view;

    public BtnStateObserverProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#btnStateObserver()}.
     */
    public static Observer<ToolbarUIState> provideBtnStateObserver(ToolbarBuilder.ToolbarView instance) {
        // Throws NullPointerException with this message if the accessor returns null.
        return Preconditions.checkNotNull(instance.btnStateObserver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BtnStateObserverProvider create(ToolbarBuilder.ToolbarView view) {
        return new BtnStateObserverProvider(view);
    }

    @Override
    public Observer<ToolbarUIState> get() {
        return provideBtnStateObserver(this.view);
    }
}
