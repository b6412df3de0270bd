/*
 * Dagger factory for the one-shot search action built from the activity's launch URL. The view
 * parses the intent when the accessor runs, so the DoubleCheck wrapper in ToolbarComponentImpl
 * limits that parse to the first getActionEvents() call.
 */
package app.search.toolbar;

import com.lorvodex.lanbevio.entities.SearchActionData;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActionProvider implements Factory<Observable<SearchActionData>> {
    public final ToolbarBuilder.ToolbarView view;

    public SearchActionProvider(ToolbarBuilder.ToolbarView view) {
        this.view = view;
    }

    public static SearchActionProvider create(ToolbarBuilder.ToolbarView view) {
        return new SearchActionProvider(view);
    }

    /**
     * Proxies {@link ToolbarBuilder.ToolbarView#searchActionObservable()}.
     */
    public static Observable<SearchActionData> provideSearchAction(ToolbarBuilder.ToolbarView instance) {
        // A null observable throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.searchActionObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<SearchActionData> get() {
        return provideSearchAction(view);
    }
}
