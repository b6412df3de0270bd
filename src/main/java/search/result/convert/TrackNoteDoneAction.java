package search.result.convert;

/**
 * Stops the "Note" page trace opened when searchNotes starts its requests.
 */
final class TrackNoteDoneAction implements o.a.i0.a {
    public final static TrackNoteDoneAction INSTANCE = new TrackNoteDoneAction();


    @Override
    public final void run() {

        SearchNoteRepository.access$endSearchTracking(SearchNoteRepository.INSTANCE, "Note");
    }
}
