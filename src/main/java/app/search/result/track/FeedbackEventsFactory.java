/*
 * Dagger factory for the scroll-event Observable taken from the GoodsScope. get simply calls the
 * static provide with the stored scope, and PageComponent memoizes the result so
 * getRecyclerViewScrollEventObservable returns one instance.
 */
package app.search.result.track;

import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class FeedbackEventsFactory implements Factory<Observable<RecyclerViewScrollEvent>> {
    public final GoodsBuilder.GoodsScope component;

    public FeedbackEventsFactory(
            GoodsBuilder.GoodsScope appDependencies) {
        this.component = appDependencies;
    }

    public static FeedbackEventsFactory create(
            GoodsBuilder.GoodsScope appDependencies) {
        return new FeedbackEventsFactory(appDependencies);
    }

    public static Observable<RecyclerViewScrollEvent> provide(
            GoodsBuilder.GoodsScope appDependencies) {
        // Each call reads recyclerViewScrollEventObservable() anew; a null result throws
        // NullPointerException with the message rather than being handed out.
        return Preconditions.checkNotNull(appDependencies.recyclerViewScrollEventObservable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<RecyclerViewScrollEvent> get() {
        return provide(component);
    }
}
