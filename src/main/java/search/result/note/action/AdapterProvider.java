/*
 * Exposes the MultiTypeAdapter stored in NoteItemBuilder.Module as a dependency-injection Factory.
 * get() forwards to the static provideAdapter, which returns module.adapter() and throws
 * NullPointerException if it is null, so each call yields the Module's own adapter.
 */
package search.result.note.action;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<MultiTypeAdapter> {
    public final NoteItemBuilder.Module module;

    public static MultiTypeAdapter provideAdapter(NoteItemBuilder.Module instance) {
        return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AdapterProvider create(NoteItemBuilder.Module module) {
        return new AdapterProvider(module);
    }

    public AdapterProvider(NoteItemBuilder.Module module) {
        this.module = module;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(module);
    }
}
