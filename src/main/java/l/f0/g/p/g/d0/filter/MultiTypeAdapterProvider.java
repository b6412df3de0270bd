/*
 * A Dagger factory that hands out the MultiTypeAdapter held by a StickerFilterHolder. Each call to
 * get() asks the holder again, so the component wraps this factory in DoubleCheck to fetch the
 * adapter only once.
 */
package l.f0.g.p.g.d0.filter;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultiTypeAdapterProvider implements Factory<MultiTypeAdapter> {
    public final StickerFilterBuilder.StickerFilterHolder module;


    public MultiTypeAdapterProvider(StickerFilterBuilder.StickerFilterHolder module) {
        this.module = module;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(module);
    }

    public static MultiTypeAdapter provideAdapter(StickerFilterBuilder.StickerFilterHolder instance) {
        // If the holder's adapter() returns null, this throws a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MultiTypeAdapterProvider create(StickerFilterBuilder.StickerFilterHolder module) {
        return new MultiTypeAdapterProvider(module);
    }
}
