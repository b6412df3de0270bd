/*
 * Factory that supplies the card's lifecycle event stream by reading it from the
 * GoodsItemViewHolder module on each get; GoodsItemComponentImpl wraps it in DoubleCheck so the
 * stream is read once per component.
 */
package imagesearch.result.item.goods;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class GoodsItemObservableProvider implements Factory<Observable<Pair<LifecycleEvent, Integer>>>  {

    public final GoodsItemBuilder.GoodsItemViewHolder  module;

    public GoodsItemObservableProvider(GoodsItemBuilder.GoodsItemViewHolder  module) {
        this.module = module;
    }

    public static GoodsItemObservableProvider create(GoodsItemBuilder.GoodsItemViewHolder module) {
        return new GoodsItemObservableProvider(module);
    }

    public static Observable<Pair<LifecycleEvent, Integer>> provideLifecycleObservable(GoodsItemBuilder.GoodsItemViewHolder  instance) {
        // A null stream throws NullPointerException with this message instead of reaching the
        // controller.
        return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Pair<LifecycleEvent, Integer>> get() {
        return provideLifecycleObservable(module);
    }
}
