/*
 * Supplies the Observer side of the scroll-event stream from the GoodsScope. PageComponent caches
 * it and injects it into ResultGoodsPage as recyclerViewScrollEventObserver, so the page pushes
 * RecyclerView scroll events through it.
 */
package app.search.result.track;

import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class FeedbackSubjectFactory implements Factory<Observer<RecyclerViewScrollEvent>> {
    public final GoodsBuilder.GoodsScope component;

    public FeedbackSubjectFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static FeedbackSubjectFactory create(
            GoodsBuilder.GoodsScope appDependencies) {
        return new FeedbackSubjectFactory(appDependencies);
    }

    public static Observer<RecyclerViewScrollEvent> provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // A null from recyclerViewScrollEventObserver() is rejected with a NullPointerException
        // carrying the message, so it never reaches the page.
        return Preconditions.checkNotNull(appDependencies.recyclerViewScrollEventObserver(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observer<RecyclerViewScrollEvent> get() {
        return provide(component);
    }
}
