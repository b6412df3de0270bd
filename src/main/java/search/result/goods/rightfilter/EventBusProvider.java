/*
 * Dagger factory that returns the page module's BehaviorSubject; once the component caches it, the
 * controller and both filter adapters receive this one subject.
 */
package search.result.goods.rightfilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.result.goods.rightfilter.RightFilterBuilder.PageModule;
import io.reactivex.subjects.BehaviorSubject;

public final class EventBusProvider implements Factory<BehaviorSubject<Object>> {
    public final PageModule module;

    public EventBusProvider(PageModule pageModule) {
        this.module = pageModule;
    }

    public static EventBusProvider create(PageModule pageModule) {
        return new EventBusProvider(pageModule);
    }

    public static BehaviorSubject<Object> provideEventBus(PageModule pageModule) {
        // A null subject from eventBus() throws a NullPointerException with this message instead
        // of being injected.
        return Preconditions.checkNotNull(pageModule.eventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BehaviorSubject<Object> get() {
        return provideEventBus(this.module);
    }
}
