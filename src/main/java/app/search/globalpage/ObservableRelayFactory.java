/*
 * Exposes the interactor's BehaviorSubject of page type and payload pairs through the Factory
 * interface. get() forwards to the static provider, and the interactor is the only state held.
 */
package app.search.globalpage;

import search.model.SearchPageType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;

/**
 * Supplies interactor.createEventSubject() without caching. Whether injection sites share one object is up to
 * the interactor, not this factory.
 */
public final class ObservableRelayFactory implements Factory<BehaviorSubject<Pair<SearchPageType, Object>>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableRelayFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public BehaviorSubject<Pair<SearchPageType, Object>> get() {
        return provideRelay(component);
    }

    public static ObservableRelayFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableRelayFactory(interactor);
    }

    public static BehaviorSubject<Pair<SearchPageType, Object>> provideRelay(GlobalSearchBuilder.Interactor interactor) {
        // Because this is a BehaviorSubject, whichever object comes back replays its latest pair
        // to each new subscriber. A null result throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(interactor.createEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
