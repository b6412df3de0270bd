/*
 * Supplies the list presenter by asking the module for it, as a Dagger Factory the component wraps
 * in DoubleCheck. PresenterInjector then places it on the controller, and get delegates to the
 * static providePresenter.
 */
package app.lanbevio.commentlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentPresenterProvider implements Factory<CommentListPresenter> {
    public final CommentListBuilder.CommentListModule component;

    public CommentPresenterProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public CommentListPresenter get() {
        return providePresenter(this.component);
    }

    public static CommentPresenterProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentPresenterProvider(component);
    }

    public static CommentListPresenter providePresenter(CommentListBuilder.CommentListModule instance) {
        CommentListPresenter presenter = instance.presenter();
        // If the module returns no presenter, this throws a NullPointerException with the message.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (CommentListPresenter) presenter;
    }
}
