/*
 * Supplies the Observer that the page stores as filterDataObserver, taken from the module's
 * getEventStream(), with a NullPointerException if that returns null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import search.result.feedback.FilterActionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class SubjectProvider implements Factory<Observer<FilterActionEvent>> {
    public final ResultSkuBuilder.Module module;

    public SubjectProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static SubjectProvider create(ResultSkuBuilder.Module module) {
        return new SubjectProvider(module);
    }

    /**
     * Typed as Observer, so the page can push FilterActionEvents into it but cannot subscribe
     * through this reference.
     */
    public static Observer<FilterActionEvent> provideSubject(ResultSkuBuilder.Module module) {
        return (Observer)Preconditions.checkNotNull(module.getEventStream(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<FilterActionEvent> get() {
        return provideSubject(this.module);
    }
}
