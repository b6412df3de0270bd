/*
 * Dagger factory that asks the view module for a new presenter on each get; the component wraps it
 * in DoubleCheck, so only the first result is kept.
 */
package search.goods.sticker.external;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import search.goods.sticker.external.ExternalFilterBuilder.ExternalFilterView;

public final class ExternalFilterPresenterFactory implements Factory<ExternalFilterPresenter> {
    public final ExternalFilterView view;

    public ExternalFilterPresenterFactory(ExternalFilterView externalFilterView) {
        this.view = externalFilterView;
    }

    public static ExternalFilterPresenterFactory create(ExternalFilterView externalFilterView) {
        return new ExternalFilterPresenterFactory(externalFilterView);
    }

    /**
     * Rejects a null presenter from the view module with a NullPointerException.
     */
    public static ExternalFilterPresenter providePresenter(ExternalFilterView externalFilterView) {
        return (ExternalFilterPresenter) Preconditions.checkNotNull(externalFilterView.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExternalFilterPresenter get() {
        return providePresenter(this.view);
    }
}
