/*
 * Wraps one interactor and hands its SearchActionData Observable to callers through the Factory
 * interface. get() and the static create/provide pair reach the same interactor call. The only
 * state is the interactor fixed at construction.
 */
package app.search.globalpage;

import com.lorvodex.lanbevio.entities.SearchActionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies interactor.getActionObservable() without caching. Consumers share one object only if
 * the interactor returns the same one.
 */
public final class ObservableActionDataFactory implements Factory<Observable<SearchActionData>> {

    /**
     * Set once by the constructor and not null-checked, so a null interactor only fails when get()
     * calls through it.
     */
    public final GlobalSearchBuilder.Interactor component;

    public ObservableActionDataFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observable<SearchActionData> get() {
        return provideActionDataObservable(component);
    }

    public static ObservableActionDataFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableActionDataFactory(interactor);
    }

    public static Observable<SearchActionData> provideActionDataObservable(GlobalSearchBuilder.Interactor interactor) {
        // A null from the interactor becomes a NullPointerException carrying this message, so
        // get() never returns null.
        return Preconditions.checkNotNull(interactor.getActionObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
