/*
 * Adapts the interactor's SearchActionData Observer, a consumer that values are pushed into, to
 * the Factory interface. get() forwards to the static provider with the interactor fixed at
 * construction, and create(...) only calls the constructor.
 */
package app.search.globalpage;

import com.lorvodex.lanbevio.entities.SearchActionData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

/**
 * Provides interactor.getActionSingle() on every get(), with no memoization between calls.
 */
public final class SingleActionDataFactory implements Factory<Observer<SearchActionData>> {

    public final GlobalSearchBuilder.Interactor component;

    public SingleActionDataFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public Observer<SearchActionData> get() {
        return provideActionDataSingle(component);
    }

    public static SingleActionDataFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new SingleActionDataFactory(interactor);
    }

    public static Observer<SearchActionData> provideActionDataSingle(GlobalSearchBuilder.Interactor interactor) {
        // Throws NullPointerException with this message when the interactor returns null, so get()
        // never yields null.
        return Preconditions.checkNotNull(interactor.getActionSingle(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
