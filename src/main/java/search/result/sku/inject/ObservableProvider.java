/*
 * Supplies the read-only FilterActionEvent stream from the module's getEvents(); a null stream
 * throws a NullPointerException when first requested.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import search.result.feedback.FilterActionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class ObservableProvider implements Factory<Observable<FilterActionEvent>> {
    public final ResultSkuBuilder.Module module;

    public ObservableProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static ObservableProvider create(ResultSkuBuilder.Module module) {
        return new ObservableProvider(module);
    }

    /**
     * The component exposes this Observable through getEventStream() but does not inject it into
     * the page.
     */
    public static Observable<FilterActionEvent> provideObservable(ResultSkuBuilder.Module module) {
        return (Observable)Preconditions.checkNotNull(module.getEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<FilterActionEvent> get() {
        return provideObservable(this.module);
    }
}
