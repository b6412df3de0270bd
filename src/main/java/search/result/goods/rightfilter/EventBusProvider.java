package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;

/**
 * Factory for the page module's event bus. Once cached, the controller and both filter adapters
 * share it.
 */
public final class EventBusProvider implements Factory<o.a.q0.b<Object>> {
    public final PageModule module;

    public EventBusProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static EventBusProvider create(PageModule pageModule) {
        return new EventBusProvider(pageModule);
    }

    public static o.a.q0.b<Object> provideEventBus(PageModule pageModule) {
        // A null event bus from the module throws NullPointerException here.
        return Preconditions.checkNotNull(pageModule.eventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o.a.q0.b<Object> get() {
        return provideEventBus(this.module);
    }
}
