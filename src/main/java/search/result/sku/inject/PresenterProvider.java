/*
 * Supplies the ResultSkuPresenter held by the module, asking the module again on each get() and
 * throwing a NullPointerException if it returns null.
 */
package search.result.sku.inject;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<ResultSkuPresenter> {
    public final ResultSkuBuilder.Module module;

    public PresenterProvider(ResultSkuBuilder.Module module) {
        this.module = module;
    }

    public static PresenterProvider create(ResultSkuBuilder.Module module) {
        return new PresenterProvider(module);
    }

    /**
     * The component injects this presenter into SkuFilterPage before any other field.
     */
    public static ResultSkuPresenter providePresenter(ResultSkuBuilder.Module module) {
        return (ResultSkuPresenter)Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResultSkuPresenter get() {
        return providePresenter(this.module);
    }
}
