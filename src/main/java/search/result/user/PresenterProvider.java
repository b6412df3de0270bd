/*
 * Dagger factory for SearchResultUserPresenter: it holds the interactor and, on each get, calls
 * its presenter method through the static providePresenter.
 */
package search.result.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<SearchResultUserPresenter> {
    public final UserResultBuilder.UserResultInteractor component;

    public PresenterProvider(UserResultBuilder.UserResultInteractor interactor) {
        this.component = interactor;
    }

    @Override
    public SearchResultUserPresenter get() {
        return providePresenter(this.component);
    }

    public static PresenterProvider create(UserResultBuilder.UserResultInteractor interactor) {
        return new PresenterProvider(interactor);
    }

    public static SearchResultUserPresenter providePresenter(UserResultBuilder.UserResultInteractor interactor) {
        SearchResultUserPresenter presenter = interactor.presenter();
        // Null is rejected with a NullPointerException because the binding is declared
        // non-nullable.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
