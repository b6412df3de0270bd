/*
 * Hands the scope's state subject to Dagger as a BehaviorSubject of Object, through a Factory
 * whose get() calls the static provideEventBus with the stored scope. Every get() reads
 * getStateSubject() again, so the same subject comes back only if the scope keeps returning it.
 */
package app.nearby.trending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class EventBusProvider implements Factory<BehaviorSubject<Object>> {
    public final NearbyTrendingBuilder.NearbyTrendingScope module;

    public EventBusProvider(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        this.module = nearbyTrendingScope;
    }

    public static EventBusProvider create(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return new EventBusProvider(nearbyTrendingScope);
    }

    /**
     * A null subject fails here with a NullPointerException, so injected code never holds a null
     * bus.
     */
    public static BehaviorSubject<Object> provideEventBus(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
        return (BehaviorSubject) Preconditions.checkNotNull(nearbyTrendingScope.getStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public BehaviorSubject<Object> get() {
        return provideEventBus(this.module);
    }
}
