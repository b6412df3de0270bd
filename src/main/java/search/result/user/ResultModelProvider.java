/*
 * Dagger factory that supplies the UserItemActionConsumer from the interactor's createDataSource;
 * the user result component wraps it in DoubleCheck, so there the first instance is reused.
 */
package search.result.user;

import app.search.user.UserItemActionConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModelProvider implements Factory<UserItemActionConsumer> {
    public final UserResultBuilder.UserResultInteractor component;

    public ResultModelProvider(UserResultBuilder.UserResultInteractor interactor) {
        this.component = interactor;
    }

    @Override
    public UserItemActionConsumer get() {
        return provideResultModel(this.component);
    }

    public static ResultModelProvider create(UserResultBuilder.UserResultInteractor interactor) {
        return new ResultModelProvider(interactor);
    }

    public static UserItemActionConsumer provideResultModel(UserResultBuilder.UserResultInteractor interactor) {
        UserItemActionConsumer createDataSource = interactor.createDataSource();
        // Throws a NullPointerException with the given message when createDataSource returns null.
        Preconditions.checkNotNull(createDataSource, "Cannot return null from a non-@Nullable @Provides method");
        return createDataSource;
    }
}
