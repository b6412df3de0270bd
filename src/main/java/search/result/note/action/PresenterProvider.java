/*
 * Adapts NoteItemBuilder.Module to a dependency-injection Factory for the presenter. get() calls
 * module.presenter() every time and throws if it returns null, so a single shared presenter comes
 * only from the DoubleCheck wrapper the component applies.
 */
package search.result.note.action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvider implements Factory<SearchNotePresenter> {
    public final NoteItemBuilder.Module module;

    public static PresenterProvider create(NoteItemBuilder.Module module) {
        return new PresenterProvider(module);
    }

    public static SearchNotePresenter providePresenter(NoteItemBuilder.Module instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PresenterProvider(NoteItemBuilder.Module module) {
        this.module = module;
    }

    @Override
    public SearchNotePresenter get() {
        return providePresenter(module);
    }
}
