package app.search.globalpage;

import search.result.page.ResultType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.x;

/**
 * Dagger factory over interactor.resultTypeSingle(). It holds nothing besides the interactor
 * itself.
 */
public final class SingleResultTypeFactory implements Factory<x<ResultType>> {

    public final GlobalSearchBuilder.Interactor component;

    public SingleResultTypeFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public x<ResultType> get() {
        return provideResultTypeSingle(component);
    }

    public static SingleResultTypeFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleResultTypeFactory(interactor);
    }

    public static x<ResultType> provideResultTypeSingle(GlobalSearchBuilder.Interactor interactor) {
        // If resultTypeSingle() returns null, provision fails with NullPointerException rather
        // than injecting null.
        return Preconditions.checkNotNull(interactor.resultTypeSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
