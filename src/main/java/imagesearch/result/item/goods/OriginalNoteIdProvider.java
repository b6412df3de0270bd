/*
 * Factory supplying the note id that GoodsItemController passes to SearchTracker, read from the
 * GoodsItemViewHolder module on each get.
 */
package imagesearch.result.item.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OriginalNoteIdProvider implements Factory<String>  {

    public final GoodsItemBuilder.GoodsItemViewHolder module;

    public OriginalNoteIdProvider(GoodsItemBuilder.GoodsItemViewHolder module) {
        this.module = module;
    }

    public static OriginalNoteIdProvider create(GoodsItemBuilder.GoodsItemViewHolder module) {
        return new OriginalNoteIdProvider(module);
    }

    public static String provideOriginalNoteId(GoodsItemBuilder.GoodsItemViewHolder instance) {
        // A null id throws NullPointerException here, so builders must pass a non-null
        // originalNoteId.
        return Preconditions.checkNotNull( instance.getOriginalNoteId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideOriginalNoteId(module);
    }
}
