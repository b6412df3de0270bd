/*
 * Dagger factory for the write side of the screenshot-share subject. The component injects it into
 * ToolbarController, whose share callback calls onNext with Unit after each share, feeding the
 * stream from ScreenshotShareObservableProvider.
 */
package app.search.toolbar;

import io.reactivex.Observer;

import kotlin.Unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenshotShareObserverProvider implements Factory<Observer<Unit>> {
    public final ToolbarBuilder.ToolbarView view;

    public ScreenshotShareObserverProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    public static ScreenshotShareObserverProvider create(ToolbarBuilder.ToolbarView view) {
        return new ScreenshotShareObserverProvider(view);
    }

    /**
     * Proxies
     * {@link ToolbarBuilder.ToolbarView#screenshotShareObserver()} .
     */
    public static Observer<Unit> provideScreenshotShareObserver(ToolbarBuilder.ToolbarView instance) {
        // Fails with NullPointerException and this message if the view returns null.
        return Preconditions.checkNotNull(instance.screenshotShareObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<Unit> get() {
        return provideScreenshotShareObserver(this.view);
    }
}
