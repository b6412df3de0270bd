/*
 * Supplies the list's MultiTypeAdapter by asking the module for it, as a Dagger Factory the
 * component can wrap. The get method delegates to the static provideAdapter, and create builds a
 * factory around one module.
 */
package app.lanbevio.commentlist;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentAdapterProvider implements Factory<MultiTypeAdapter> {
    public final CommentListBuilder.CommentListModule component;

    public CommentAdapterProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(this.component);
    }

    public static CommentAdapterProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentAdapterProvider(component);
    }

    public static MultiTypeAdapter provideAdapter(CommentListBuilder.CommentListModule instance) {
        MultiTypeAdapter adapter = instance.adapter();
        // If the module returns no adapter, this throws a NullPointerException with the message.
        // It happens during injection, before the presenter ever binds the adapter to the
        // RecyclerView.
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return (MultiTypeAdapter) adapter;
    }
}
