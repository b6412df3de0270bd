/*
 * Supplies the CommentTrackHelper by asking the module's trackHelper method, as a Dagger Factory
 * that the component caches with DoubleCheck. The controller receives it as trackHelper.
 */
package app.lanbevio.commentlist;

import sku.comments.CommentTrackHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentTrackHelperProvider implements Factory<CommentTrackHelper> {
    public final CommentListBuilder.CommentListModule component;

    public CommentTrackHelperProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public CommentTrackHelper get() {
        return provideTrackHelper(this.component);
    }

    public static CommentTrackHelperProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentTrackHelperProvider(component);
    }

    public static CommentTrackHelper provideTrackHelper(CommentListBuilder.CommentListModule instance) {
        CommentTrackHelper trackHelper = instance.trackHelper();
        // If the module returns no track helper, this throws a NullPointerException with the
        // message.
        Preconditions.checkNotNull(trackHelper, "Cannot return null from a non-@Nullable @Provides method");
        return (CommentTrackHelper) trackHelper;
    }
}
