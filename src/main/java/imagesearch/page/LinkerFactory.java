/*
 * Supplies the goods item action consumer by calling ImageSearchModule.createLinker, which builds
 * a RouteLinkAction from the list view's context. DaggerImageSearchComponent wraps create(module)
 * in DoubleCheck, so one consumer is shared per component.
 */
package imagesearch.page;

import imagesearch.result.item.goods.GoodsItemActionConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkerFactory implements Factory<GoodsItemActionConsumer> {
    public final ImageSearchBuilder.ImageSearchModule module;

    public LinkerFactory(ImageSearchBuilder.ImageSearchModule module) {
        this.module = module;
    }

    public static LinkerFactory create(ImageSearchBuilder.ImageSearchModule module) {
        return new LinkerFactory(module);
    }

    /**
     * Preconditions.checkNotNull turns a null from the module into a NullPointerException that
     * carries a message.
     */
    public static GoodsItemActionConsumer provideLinker(ImageSearchBuilder.ImageSearchModule instance) {
        GoodsItemActionConsumer goodsItemActionConsumerCreateLinker = instance.createLinker();
        Preconditions.checkNotNull(goodsItemActionConsumerCreateLinker, "Cannot return null from a non-@Nullable @Provides method");
        return goodsItemActionConsumerCreateLinker;
    }

    @Override // javax.inject.Provider
    public GoodsItemActionConsumer get() {
        // Each call goes back to the module; only the component's DoubleCheck wrapper caches the
        // result.
        return provideLinker(this.module);
    }
}
