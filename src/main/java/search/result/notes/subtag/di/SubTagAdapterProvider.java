/*
 * Dagger factory that hands out the module's MultiTypeAdapter; it holds the module and reads the
 * adapter from it on every get call.
 */
package search.result.notes.subtag.di;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubTagAdapterProvider implements Factory<MultiTypeAdapter> {
    public final SubTagBuilder.SubTagModule module;

    public SubTagAdapterProvider(SubTagBuilder.SubTagModule subTagModule) {
        this.module = subTagModule;
    }

    /**
     * The module returns the adapter it was built with, so repeated calls yield the same object; a
     * null return throws NullPointerException with this message.
     */
    public static MultiTypeAdapter provideAdapter(SubTagBuilder.SubTagModule subTagModule) {
        return (MultiTypeAdapter) Preconditions.checkNotNull(subTagModule.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SubTagAdapterProvider create(SubTagBuilder.SubTagModule subTagModule) {
        return new SubTagAdapterProvider(subTagModule);
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.module);
    }
}
