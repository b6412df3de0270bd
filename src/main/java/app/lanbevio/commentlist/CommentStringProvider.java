/*
 * Supplies the String the module returns from getSource, as a Dagger Factory the component wraps
 * in DoubleCheck. The controller stores it in intentSkuId, and get delegates to the static
 * provideString.
 */
package app.lanbevio.commentlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentStringProvider implements Factory<String> {
    public final CommentListBuilder.CommentListModule component;

    public CommentStringProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public String get() {
        return provideString(this.component);
    }

    public static CommentStringProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentStringProvider(component);
    }

    public static String provideString(CommentListBuilder.CommentListModule instance) {
        String source = instance.getSource();
        // A null source throws a NullPointerException here, so the field is never set to null.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return (String) source;
    }
}
