/*
 * Hands out the interactor's ResultType Observable through the Factory interface. get() delegates
 * to the static provider using the interactor fixed by the constructor, and create(...) is a plain
 * constructor call.
 */
package app.search.globalpage;

import search.result.page.ResultType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies interactor.getSearchTypeObservable() to Dagger. Each get() calls the interactor again
 * rather than caching a result.
 */
public final class ObservableResultTypeFactory implements Factory<Observable<ResultType>> {

    /**
     * Never reassigned after the constructor, and no null check happens at this point.
     */
    public final GlobalSearchBuilder.Interactor component;

    public ObservableResultTypeFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observable<ResultType> get() {
        return provideResultTypeObservable(component);
    }

    public static ObservableResultTypeFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableResultTypeFactory(interactor);
    }

    public static Observable<ResultType> provideResultTypeObservable(GlobalSearchBuilder.Interactor interactor) {
        // Throws NullPointerException with this message if the interactor returns null.
        return Preconditions.checkNotNull(interactor.getSearchTypeObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
