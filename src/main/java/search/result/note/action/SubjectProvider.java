/*
 * Exposes the Module's dislike-feedback PublishSubject as a Factory. get() returns the module's
 * one stored instance, so repeated calls yield the same subject even without caching, and a null
 * field throws NullPointerException with the given message.
 */
package search.result.note.action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feedback.model.DislikeTarget;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;

public final class SubjectProvider implements Factory<PublishSubject<Pair<Integer, DislikeTarget>>> {
    public final NoteItemBuilder.Module module;

    public static SubjectProvider create(NoteItemBuilder.Module module) {
        return new SubjectProvider(module);
    }

    public static PublishSubject<Pair<Integer, DislikeTarget>> provideSubject(NoteItemBuilder.Module instance) {
        return Preconditions.checkNotNull(instance.getClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SubjectProvider(NoteItemBuilder.Module module) {
        this.module = module;
    }

    @Override
    public PublishSubject<Pair<Integer, DislikeTarget>> get() {
        return provideSubject(module);
    }
}
