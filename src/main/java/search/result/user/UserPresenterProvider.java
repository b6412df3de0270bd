/*
 * Dagger factory for UserResultRepository, read from the interactor's getModel through the static
 * provideUserModel; the component wraps this factory in DoubleCheck.
 */
package search.result.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPresenterProvider implements Factory<UserResultRepository> {
    public final UserResultBuilder.UserResultInteractor component;

    public UserPresenterProvider(UserResultBuilder.UserResultInteractor interactor) {
        this.component = interactor;
    }

    @Override
    public UserResultRepository get() {
        return provideUserModel(this.component);
    }

    public static UserPresenterProvider create(UserResultBuilder.UserResultInteractor interactor) {
        return new UserPresenterProvider(interactor);
    }

    public static UserResultRepository provideUserModel(UserResultBuilder.UserResultInteractor interactor) {
        UserResultRepository model = interactor.getModel();
        // A null model throws a NullPointerException with this message instead of reaching the
        // controller.
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
