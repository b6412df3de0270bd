/*
 * Supplies the comment list interactor by asking the module for it, as a Dagger Factory the
 * component wraps in DoubleCheck. The value ends up in the controller's pageModel field, and get
 * simply delegates to the static provideHelper.
 */
package app.lanbevio.commentlist;

import sku.comments.CommentListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentHelperProvider implements Factory<CommentListInteractor> {
    public final CommentListBuilder.CommentListModule component;

    public CommentHelperProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public CommentListInteractor get() {
        return provideHelper(this.component);
    }

    public static CommentHelperProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentHelperProvider(component);
    }

    public static CommentListInteractor provideHelper(CommentListBuilder.CommentListModule instance) {
        CommentListInteractor interactor = instance.interactor();
        // If the module returns no interactor, this throws a NullPointerException with the
        // message. Injection stops there.
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return (CommentListInteractor) interactor;
    }
}
