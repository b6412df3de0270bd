/*
 * Dagger factory for the read side of the view's screenshot-share BehaviorSubject.
 * ToolbarComponentImpl hands this stream to child modules as getRefreshEvents(), so each share the
 * controller reports reaches them, and a late subscriber still gets the latest one.
 */
package app.search.toolbar;

import io.reactivex.Observable;

import kotlin.Unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenshotShareObservableProvider implements Factory<Observable<Unit>> {
    public final ToolbarBuilder.ToolbarView view;

    public ScreenshotShareObservableProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    public static ScreenshotShareObservableProvider create(ToolbarBuilder.ToolbarView toolbarView) {
        return new ScreenshotShareObservableProvider(toolbarView);
    }

    /**
     * Proxies
     * {@link ToolbarBuilder.ToolbarView#screenshotShareObservable()} .
     */
    public static Observable<Unit> provideScreenshotShareObservable(
            ToolbarBuilder.ToolbarView instance) {
        // A null from the accessor throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.screenshotShareObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Unit> get() {
        return provideScreenshotShareObservable(view);
    }
}
