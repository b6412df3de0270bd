package app.search.globalpage;

import search.model.SearchPageType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import o.a.q0.b;
import p.i;

/**
 * Supplies interactor.relay() without caching. Whether injection sites share one object is up to
 * the interactor, not this factory.
 */
public final class ObservableRelayFactory implements Factory<b<i<SearchPageType, Object>>> {

    public final GlobalSearchBuilder.Interactor component;

    public ObservableRelayFactory(GlobalSearchBuilder.Interactor interactor) {
        this.component = interactor;
    }

    @Override
    public b<i<SearchPageType, Object>> get() {
        return provideRelay(component);
    }

    public static ObservableRelayFactory create(GlobalSearchBuilder.Interactor interactor) {
        return new ObservableRelayFactory(interactor);
    }

    public static b<i<SearchPageType, Object>> provideRelay(GlobalSearchBuilder.Interactor interactor) {
        // A null relay throws NullPointerException with this message at provision time.
        return Preconditions.checkNotNull(interactor.relay(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
