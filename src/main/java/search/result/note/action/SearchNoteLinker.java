/*
 * Joins a NoteItemBinder, its SearchNoteController and the NoteItemBuilder component by passing
 * all three to BaseLinker; it adds no behavior of its own.
 */
package search.result.note.action;

import app.share.adapter.linker.BaseLinker;

public final class SearchNoteLinker extends BaseLinker<NoteItemBinder, SearchNoteController, SearchNoteLinker, NoteItemBuilder.Component> {

    public SearchNoteLinker(NoteItemBinder noteItemBinder, SearchNoteController searchNoteController, NoteItemBuilder.Component component) {
        super(noteItemBinder, searchNoteController, component);
    }
}
