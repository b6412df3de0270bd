/*
 * Factory supplying the stream of bind updates for one card, each a triple of position function,
 * goods item and payload, read from the GoodsItemViewHolder module on each get.
 */
package imagesearch.result.item.goods;

import lanbevio.search.model.GoodsItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class UpdateObservableProvider implements Factory<Observable<Triple<Function0<Integer>, GoodsItem, Object>>>  {

    public final GoodsItemBuilder.GoodsItemViewHolder module;

    public UpdateObservableProvider(GoodsItemBuilder.GoodsItemViewHolder module) {
        this.module = module;
    }

    public static UpdateObservableProvider create(GoodsItemBuilder.GoodsItemViewHolder module) {
        return new UpdateObservableProvider(module);
    }

    public static Observable<Triple<Function0<Integer>, GoodsItem, Object>> provideUpdateObservable(GoodsItemBuilder.GoodsItemViewHolder instance) {
        // Null is rejected with NullPointerException at injection time, before the stream reaches
        // the controller.
        return Preconditions.checkNotNull( instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, GoodsItem, Object>> get() {
        return provideUpdateObservable(module);
    }
}
