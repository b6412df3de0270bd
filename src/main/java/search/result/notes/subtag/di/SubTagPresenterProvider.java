/*
 * Dagger factory for the RecommendUserEventHolder. get asks the module, which builds a new holder
 * around its binder each time, so reuse of a single instance comes only from the DoubleCheck
 * wrapper in DaggerSubTagComponent.
 */
package search.result.notes.subtag.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubTagPresenterProvider implements Factory<RecommendUserEventHolder> {
    public final SubTagBuilder.SubTagModule module;

    public SubTagPresenterProvider(SubTagBuilder.SubTagModule subTagModule) {
        this.module = subTagModule;
    }

    public static SubTagPresenterProvider create(SubTagBuilder.SubTagModule subTagModule) {
        return new SubTagPresenterProvider(subTagModule);
    }

    /**
     * A null return from the module throws NullPointerException with this message.
     */
    public static RecommendUserEventHolder providePresenter(SubTagBuilder.SubTagModule subTagModule) {
        return (RecommendUserEventHolder) Preconditions.checkNotNull(subTagModule.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecommendUserEventHolder get() {
        return providePresenter(this.module);
    }
}
