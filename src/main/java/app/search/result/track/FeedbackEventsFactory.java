package app.search.result.track;

import app.shared.list.events.Event;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies recyclerViewScrollEventObservable(), which PageComponent returns from getTrackEvents().
 * A null result throws NullPointerException on the first get().
 */
public final class FeedbackEventsFactory implements Factory<o.a.r<Event>> {
    public final PageContract.AppDependencies component;

    public FeedbackEventsFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static FeedbackEventsFactory create(
            PageContract.AppDependencies appDependencies) {
        return new FeedbackEventsFactory(appDependencies);
    }

    public static o.a.r<Event> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.recyclerViewScrollEventObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o.a.r<Event> get() {
        return provide(component);
    }
}
