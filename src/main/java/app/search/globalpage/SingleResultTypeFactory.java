/*
 * Supplies the interactor's ResultType Observer on each get(), through the static provider that
 * null-checks it. create(...) and the constructor are interchangeable.
 */
package app.search.globalpage;

import search.result.page.ResultType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

/**
 * Dagger factory over interactor.getSearchTypeSingle(). It holds nothing besides the interactor
 * itself.
 */
public final class SingleResultTypeFactory implements Factory<Observer<ResultType>> {

    /**
     * Assigned once; a null interactor is not caught here and fails only when get() calls through
     * it.
     */
    public final GlobalSearchBuilder.Interactor component;

    public SingleResultTypeFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observer<ResultType> get() {
        return provideResultTypeSingle(component);
    }

    public static SingleResultTypeFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleResultTypeFactory(interactor);
    }

    public static Observer<ResultType> provideResultTypeSingle(GlobalSearchBuilder.Interactor interactor) {
        // A null Observer throws NullPointerException with this message.
        return Preconditions.checkNotNull(interactor.getSearchTypeSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
