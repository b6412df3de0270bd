/*
 * Ends the "Note" page trace; searchNotes runs it in doFinally, so tracing stops when the merged
 * stream finishes or is disposed.
 */
package search.result.convert;

import io.reactivex.functions.Action;

final class TrackNoteDoneAction implements Action {
    public final static TrackNoteDoneAction INSTANCE = new TrackNoteDoneAction();


    @Override
    public final void run() {

        SearchNoteRepository.access$endSearchTracking(SearchNoteRepository.INSTANCE, "Note");
    }
}
