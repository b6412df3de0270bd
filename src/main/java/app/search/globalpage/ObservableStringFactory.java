/*
 * Supplies the interactor's String Observable through the Factory interface, calling
 * interactor.getKeywordObservable() again on every get() without caching.
 */
package app.search.globalpage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Whether two injection sites share one Observable depends on the interactor returning the same
 * instance, not on this class.
 */
public final class ObservableStringFactory implements Factory<Observable<String>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableStringFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observable<String> get() {
        return provideStringObservable(component);
    }

    public static ObservableStringFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableStringFactory(interactor);
    }

    public static Observable<String> provideStringObservable(GlobalSearchBuilder.Interactor interactor) {
        // A null result throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(interactor.getKeywordObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
