package app.search.result.track;

import app.shared.list.events.Event;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies recyclerViewScrollEventObserver(), which PageComponent injects as the page's
 * recyclerViewScrollEventObserver. A null result throws NullPointerException here.
 */
public final class FeedbackSubjectFactory implements Factory<o.a.x<Event>> {
    public final PageContract.AppDependencies component;

    public FeedbackSubjectFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static FeedbackSubjectFactory create(
            PageContract.AppDependencies appDependencies) {
        return new FeedbackSubjectFactory(appDependencies);
    }

    public static o.a.x<Event> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.recyclerViewScrollEventObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public o.a.x<Event> get() {
        return provide(component);
    }
}
