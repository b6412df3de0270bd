/*
 * Supplies the Subject that carries comment clicks as a comment paired with a map of extra values.
 * It obtains the Subject from the module's commentInfoSubject, as a Dagger Factory the component
 * wraps. The controller receives it as commentClickSubject.
 */
package app.lanbevio.commentlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;

import java.util.Map;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentSubjectProvider implements Factory<Subject<Pair<SkuCommentInfo, Map<String, Object>>>> {
    public final CommentListBuilder.CommentListModule component;

    public CommentSubjectProvider(CommentListBuilder.CommentListModule component) {
        this.component = component;
    }

    @Override
    public Subject<Pair<SkuCommentInfo, Map<String, Object>>> get() {
        return provideSubject(this.component);
    }

    public static CommentSubjectProvider create(CommentListBuilder.CommentListModule component) {
        return new CommentSubjectProvider(component);
    }

    public static Subject<Pair<SkuCommentInfo, Map<String, Object>>> provideSubject(CommentListBuilder.CommentListModule instance) {
        Subject subject = instance.commentInfoSubject();
        // If the module returns no subject, this throws a NullPointerException with the message.
        Preconditions.checkNotNull(subject, "Cannot return null from a non-@Nullable @Provides method");
        // The raw Subject passes through the generic return type unchecked, so the element type is
        // not verified at runtime.
        return (Subject) subject;
    }
}
