/*
 * Dagger factory for the SearchUserTracker, which it takes from the interactor's
 * getSearchInfoProvider; get delegates to the static provideController so the lookup lives in one
 * place.
 */
package search.result.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<SearchUserTracker> {
    public final UserResultBuilder.UserResultInteractor component;

    public ControllerProvider(UserResultBuilder.UserResultInteractor interactor) {
        this.component = interactor;
    }

    @Override
    public SearchUserTracker get() {
        return provideController(this.component);
    }

    public static ControllerProvider create(UserResultBuilder.UserResultInteractor interactor) {
        return new ControllerProvider(interactor);
    }

    public static SearchUserTracker provideController(UserResultBuilder.UserResultInteractor interactor) {
        SearchUserTracker searchUserTracker = interactor.getSearchInfoProvider();
        // A null tracker from the interactor throws a NullPointerException here instead of being
        // handed on.
        Preconditions.checkNotNull(searchUserTracker, "Cannot return null from a non-@Nullable @Provides method");
        return searchUserTracker;
    }
}
