package search.result.convert;

/**
 * Stops the "Note" trace opened by getNoteList. It uses the same page id as TrackNoteDoneAction.
 */
final class TrackNoteListDoneAction implements o.a.i0.a {
    public final static TrackNoteListDoneAction INSTANCE = new TrackNoteListDoneAction();


    @Override
    public final void run() {

        SearchNoteRepository.access$endSearchTracking(SearchNoteRepository.INSTANCE, "Note");
    }
}
