/*
 * Dagger provider that asks a RecommendUserModule for a presenter; the module builds a new one per
 * call, and the component's DoubleCheck wrapper keeps the first, so each card gets one presenter.
 */
package recommend.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendUserPresenterFactory implements Factory<RecommendUserPresenter> {
    public final RecommendUserBuilder.RecommendUserModule module;

    public RecommendUserPresenterFactory(RecommendUserBuilder.RecommendUserModule module) {
        this.module = module;
    }

    @Override
    public RecommendUserPresenter get() {
        return providePresenter(this.module);
    }

    public static RecommendUserPresenterFactory create(RecommendUserBuilder.RecommendUserModule module) {
        return new RecommendUserPresenterFactory(module);
    }

    public static RecommendUserPresenter providePresenter(RecommendUserBuilder.RecommendUserModule instance) {
        // Throws NullPointerException with this message if the module returns null.
        return (RecommendUserPresenter) Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
