/*
 * Supplies the activity to the comment list graph by asking the module for it, so the component
 * has a Dagger Factory it can wrap. The static create and provideActivity methods let callers skip
 * the instance, and get simply delegates to provideActivity.
 */
package app.lanbevio.commentlist;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentActivityProvider implements Factory<XhsActivity> {
    public final CommentListBuilder.CommentListModule component;

    public CommentActivityProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.component);
    }

    public static CommentActivityProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentActivityProvider(component);
    }

    public static XhsActivity provideActivity(CommentListBuilder.CommentListModule instance) {
        XhsActivity activity = instance.activity();
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        // A missing activity therefore fails at injection instead of later.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return (XhsActivity) activity;
    }
}
