/*
 * Dagger factory for the Float stream from ToolbarView.alphaChangeObservable(). That accessor
 * builds a new subject on every call, so the DoubleCheck wrapper in ToolbarComponentImpl is what
 * makes the component return one stream instance.
 */
package app.search.toolbar;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlphaChangeObservableProvider implements Factory<Observable<Float>> {
    public final ToolbarBuilder.ToolbarView view;

    public AlphaChangeObservableProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#alphaChangeObservable()}.
     */
    public static Observable<Float> provideAlphaChangeObservable(ToolbarBuilder.ToolbarView instance) {
        // A null result fails fast with NullPointerException instead of reaching a consumer.
        return Preconditions.checkNotNull(instance.alphaChangeObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AlphaChangeObservableProvider create(ToolbarBuilder.ToolbarView view) {
        return new AlphaChangeObservableProvider(view);
    }

    @Override
    public Observable<Float> get() {
        return provideAlphaChangeObservable(this.view);
    }
}
