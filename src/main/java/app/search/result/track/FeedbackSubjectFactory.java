package app.search.result.track;

import app.shared.list.events.Event;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

/**
 * Supplies recyclerViewScrollEventObserver(), which PageComponent injects as the page's
 * recyclerViewScrollEventObserver. A null result throws NullPointerException here.
 */
public final class FeedbackSubjectFactory implements Factory<Observer<Event>> {
    public final PageContract.AppDependencies component;

    public FeedbackSubjectFactory(
            PageContract.AppDependencies appDependencies) {
        this.component = appDependencies;
    }

    public static FeedbackSubjectFactory create(
            PageContract.AppDependencies appDependencies) {
        return new FeedbackSubjectFactory(appDependencies);
    }

    public static Observer<Event> provide(
            PageContract.AppDependencies appDependencies) {
        return Preconditions.checkNotNull(appDependencies.recyclerViewScrollEventObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<Event> get() {
        return provide(component);
    }
}
