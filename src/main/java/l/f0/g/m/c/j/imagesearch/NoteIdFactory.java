/*
 * Dagger factory that yields the source note id held by the module. get() delegates to
 * provideOriginalNoteId, which rejects null. The component wraps it in DoubleCheck and feeds it to
 * injectOriginalNoteId.
 */
package l.f0.g.m.c.j.imagesearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteIdFactory implements Factory<String> {
    public final ImageSearchBuilder.ImageSearchModule module;

    @Override
    public String get() {
        return provideOriginalNoteId(this.module);
    }

    public static NoteIdFactory create(ImageSearchBuilder.ImageSearchModule module) {
        return new NoteIdFactory(module);
    }

    public static String provideOriginalNoteId(ImageSearchBuilder.ImageSearchModule module) {
        String originalNoteId = module.getOriginalNoteId();
        // Throws NullPointerException with this message if the module's id is null.
        Preconditions.checkNotNull(originalNoteId, "Cannot return null from a non-@Nullable @Provides method");
        return originalNoteId;
    }

    public NoteIdFactory(ImageSearchBuilder.ImageSearchModule module) {
        this.module = module;
    }
}
