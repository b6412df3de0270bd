/*
 * Factory that supplies the card presenter from the GoodsItemViewHolder module; each get calls
 * presenter() again, which builds a new GoodsItemHolder, so sharing depends on the DoubleCheck
 * wrapper in the component.
 */
package imagesearch.result.item.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsItemPresenterProvider implements Factory<GoodsItemHolder>  {

    public final GoodsItemBuilder.GoodsItemViewHolder module;

    public GoodsItemPresenterProvider(GoodsItemBuilder.GoodsItemViewHolder module) {
        this.module = module;
    }

    public static GoodsItemPresenterProvider create(GoodsItemBuilder.GoodsItemViewHolder module) {
        return new GoodsItemPresenterProvider(module);
    }

    public static GoodsItemHolder providePresenter(GoodsItemBuilder.GoodsItemViewHolder instance) {
        // Null is rejected with NullPointerException.
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoodsItemHolder get() {
        return providePresenter(module);
    }
}
