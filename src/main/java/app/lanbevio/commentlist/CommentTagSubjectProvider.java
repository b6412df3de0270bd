/*
 * Supplies the Subject that carries filter tag clicks as a tag, its CommentFilterType and an
 * Integer. It obtains the Subject from the module's filterTagSubject, as a Dagger Factory the
 * component wraps. The controller receives it as commentKeywordFilterClickSubject.
 */
package app.lanbevio.commentlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;

import lanbevio.comment.filter.delegate.CommentFilterType;

import io.reactivex.subjects.Subject;

import kotlin.Triple;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentTagSubjectProvider implements Factory<Subject<Triple<SkuCommentFilterTag, CommentFilterType, Integer>>> {
    public final CommentListBuilder.CommentListModule component;

    public CommentTagSubjectProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public Subject<Triple<SkuCommentFilterTag, CommentFilterType, Integer>> get() {
        return provideTagSubject(this.component);
    }

    public static CommentTagSubjectProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentTagSubjectProvider(component);
    }

    public static Subject<Triple<SkuCommentFilterTag, CommentFilterType, Integer>> provideTagSubject(CommentListBuilder.CommentListModule instance) {
        Subject subject = instance.filterTagSubject();
        // If the module returns no subject, this throws a NullPointerException with the message.
        Preconditions.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method");
        // The raw cast means the Triple's element types are not checked when the value is handed
        // out.
        return (Subject) subject;
    }
}
