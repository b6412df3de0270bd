/*
 * Ends the "Note" page trace for getNoteList through doFinally, the same call TrackNoteDoneAction
 * makes for searchNotes.
 */
package search.result.convert;

import io.reactivex.functions.Action;

final class TrackNoteListDoneAction implements Action {
    public final static TrackNoteListDoneAction INSTANCE = new TrackNoteListDoneAction();


    @Override
    public final void run() {

        SearchNoteRepository.access$endSearchTracking(SearchNoteRepository.INSTANCE, "Note");
    }
}
