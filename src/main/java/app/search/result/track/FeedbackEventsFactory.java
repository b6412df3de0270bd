package app.search.result.track;

import app.shared.list.events.Event;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies recyclerViewScrollEventObservable(), which PageComponent returns from getTrackEvents().
 * A null result throws NullPointerException on the first get().
 */
public final class FeedbackEventsFactory implements Factory<Observable<Event>> {
    public final PageContract.AppDependencies component;

    public FeedbackEventsFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static FeedbackEventsFactory create(
            PageContract.AppDependencies appDependencies) {
        return new FeedbackEventsFactory(appDependencies);
    }

    public static Observable<Event> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.recyclerViewScrollEventObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Event> get() {
        return provide(component);
    }
}
